// Stand-in for RxHttp's cache settings: answers kept on disk, used when the network fails.
package rxhttp;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okio.ByteString;

import rxhttp.wrapper.cache.CacheMode;

public class RxHttpPlugins {
    private static File dir;
    private static long maxSize;
    private static CacheMode mode;
    private static final Set<String> ignoredParams = new HashSet<>();

    public static void setCache(File cacheDir, long maxBytes, CacheMode cacheMode) {
        dir = cacheDir;
        maxSize = maxBytes;
        mode = cacheMode;
    }

    public static synchronized void setExcludeCacheKeys(String... keys) {
        ignoredParams.clear();
        ignoredParams.addAll(Arrays.asList(keys));
    }

    // Used by RxHttp: the cache key of a request, leaving out the ignored parameters.
    public static synchronized String key(String url, List<String[]> params) {
        StringBuilder sb = new StringBuilder(url);
        char sep = '?';
        for (String[] kv : params) {
            if (!ignoredParams.contains(kv[0])) {
                sb.append(sep).append(kv[0]).append('=').append(kv[1]);
                sep = '&';
            }
        }
        return sb.toString();
    }

    // Used by RxHttp: the stored answer for the key, or null.
    public static synchronized String read(String key) {
        try {
            return on() ? new String(Files.readAllBytes(file(key).toPath()), StandardCharsets.UTF_8) : null;
        } catch (IOException e) {
            return null;
        }
    }

    // Used by RxHttp: stores a successful answer and trims the directory to the size limit.
    public static synchronized void write(String key, String body) {
        if (!on()) {
            return;
        }
        File file = file(key);
        try {
            dir.mkdirs();
            Files.write(file.toPath(), body.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            return;
        }
        File[] files = dir.listFiles();
        Arrays.sort(files, Comparator.comparingLong((File f) -> f.equals(file) ? Long.MAX_VALUE : f.lastModified()));
        long total = 0;
        for (File f : files) {
            total += f.length();
        }
        for (int i = 0; i < files.length && total > maxSize; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }

    private static boolean on() {
        return dir != null && mode == CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE;
    }

    private static File file(String key) {
        return new File(dir, ByteString.encodeUtf8(key).md5().hex());
    }
}
