/*
 * Builds the OkHttp client used by RxHttp and sets up its cache; it must run before any RxHttp
 * request.
 */
package guess.kowerq.songs.util;

import android.app.Application;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import rxhttp.RxHttpPlugins;
import rxhttp.wrapper.cache.CacheMode;
import rxhttp.wrapper.cookie.CookieStore;
import rxhttp.wrapper.param.RxHttp;

public class HttpClientInitializer {

    public static void init(Application application) {
        //rxHttp
        File httpCacheDirectory = new File(application.getExternalCacheDir(), "RxHttpCookie");
        // Cookies persist under RxHttpCookie in the external cache dir, and connect, read and
        // write each time out after 10 seconds.
        OkHttpClient httpClient = new OkHttpClient.Builder()
                .cookieJar(new CookieStore(httpCacheDirectory))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        RxHttp.init(httpClient);
        RxHttp.setDebug(true, true);
        // Cache size limit 100 * 1000 = 100000; requests go to the network and read the cache only
        // when the network fails.
        RxHttpPlugins.setCache(new File(application.getExternalCacheDir(), "RxHttpCache"), 100 * 1000, CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);//设置缓存
        // A "time" parameter is left out of cache keys, so requests that differ only in it share
        // one entry.
        RxHttpPlugins.setExcludeCacheKeys("time");
    }
}
