// Stand-in for RxHttp's persistent cookie jar: cookies kept in a file in a directory.
package rxhttp.wrapper.cookie;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Cookies are read from cookies.txt once, then kept in memory, and the whole file is rewritten on
 * each save. A new cookie replaces one with the same name, domain and path, and expired cookies
 * are dropped before every lookup and save.
 */
public class CookieStore implements CookieJar {
    private final File file;
    private List<Cookie> cookies;

    public CookieStore(File dir) {
        file = new File(dir, "cookies.txt");
    }

    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> received) {
        load();
        for (Cookie c : received) {
            cookies.removeIf(old -> old.name().equals(c.name()) && old.domain().equals(c.domain())
                    && old.path().equals(c.path()));
            cookies.add(c);
        }
        dropExpired();
        save();
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
        load();
        dropExpired();
        List<Cookie> result = new ArrayList<>();
        for (Cookie c : cookies) {
            if (c.matches(url)) {
                result.add(c);
            }
        }
        return result;
    }

    private void dropExpired() {
        long now = System.currentTimeMillis();
        cookies.removeIf(c -> c.expiresAt() < now);
    }

    private void load() {
        if (cookies != null) {
            return;
        }
        cookies = new ArrayList<>();
        if (!file.isFile()) {
            return;
        }
        try {
            for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
                int tab = line.indexOf('\t');
                if (tab < 0) {
                    continue;
                }
                HttpUrl url = HttpUrl.parse(line.substring(0, tab));
                Cookie c = url == null ? null : Cookie.parse(url, line.substring(tab + 1));
                if (c != null) {
                    cookies.add(c);
                }
            }
        } catch (IOException ignored) {
        }
    }

    // Only persistent cookies go to the file; session cookies live in memory until the process ends.
    private void save() {
        StringBuilder sb = new StringBuilder();
        for (Cookie c : cookies) {
            if (c.persistent()) {
                sb.append("https://").append(c.domain()).append(c.path()).append('\t').append(c).append('\n');
            }
        }
        try {
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), sb.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException ignored) {
        }
    }
}
