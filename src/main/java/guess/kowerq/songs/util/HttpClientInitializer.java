package guess.kowerq.songs.util;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import l.f.i.p;

import okhttp3.OkHttpClient;

public class HttpClientInitializer {

    static {
        new OkHttpClient.Builder().build();
    }

    public static void init(Application application) {
        //rxHttp
        File httpCacheDirectory = new File(application.getExternalCacheDir(), "RxHttpCookie");
        // Connect, read and write timeouts are each 10 seconds, shorter than the 20 seconds
        // HttpUtil uses.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .cookieJar(new l.f.e.a(httpCacheDirectory))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        p.m(httpClient);
        boolean debug = true;
        p.p(debug, debug);
        l.e_2.h(new File(application.getExternalCacheDir(), "RxHttpCache"), 100 * 1000, l.f.b.b.REQUEST_NETWORK_FAILED_READ_CACHE);//设置缓存
        l.e_2.j("time");
    }
}
