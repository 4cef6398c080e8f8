// Stand-in for RxHttp's form request: POST with OkHttp, JSON parsed with Gson.
package rxhttp.wrapper.param;

import android.util.Log;

import com.google.gson.Gson;

import guess.kowerq.songs.entity.ApiConfig;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import rxhttp.RxHttpPlugins;

public class RxHttp {
    private static volatile OkHttpClient client;
    private static volatile boolean logOn;

    private final String url;
    private final List<String[]> params = new ArrayList<>();

    private RxHttp(String url) {
        this.url = url;
    }

    public static RxHttp postForm(String url) {
        return new RxHttp(url);
    }

    public static void init(OkHttpClient okHttpClient) {
        client = okHttpClient;
    }

    public static void setDebug(boolean debug, boolean segmentPrint) {
        // The segmentPrint argument is ignored in this stub; in RxHttp it makes long log messages
        // print in segments.
        logOn = debug;
    }

    public RxHttp add(String key, Object value) {
        params.add(new String[]{key, String.valueOf(value)});
        return this;
    }

    public <T> Observable<T> asClass(Class<T> type) {
        return Observable.fromCallable(() -> execute(type)).subscribeOn(Schedulers.io());
    }

    private <T> T execute(Class<T> type) throws IOException {
        String fullUrl = resolve(url);
        FormBody.Builder form = new FormBody.Builder();
        for (String[] kv : params) {
            form.add(kv[0], kv[1]);
        }
        Request request = new Request.Builder().url(fullUrl).post(form.build()).build();
        String key = RxHttpPlugins.key(fullUrl, params);
        if (client == null) {
            client = new OkHttpClient();
        }
        String body;
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " from " + fullUrl);
            }
            body = response.body().string();
            RxHttpPlugins.write(key, body);
        } catch (IOException e) {
            body = RxHttpPlugins.read(key);
            log("POST " + key + " failed: " + e + (body == null ? "" : ", cached answer used"));
            if (body == null) {
                throw e;
            }
        }
        log("POST " + key + " -> " + body);
        return new Gson().fromJson(body, type);
    }

    // ApiConfig.baseUrl ends with a slash and the app's paths start without one.
    private static String resolve(String url) {
        return url.startsWith("http://") || url.startsWith("https://") ? url : ApiConfig.baseUrl + url;
    }

    private static void log(String message) {
        if (logOn) {
            Log.d("RxHttp", message);
        }
    }
}
