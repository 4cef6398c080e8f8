// Stand-in for the app's config server: ad config by key and privacy policy by umengid.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads the configs and policies objects once at start. A POST to /m/api/queryConfigByKey returns
 * the stored object for the form field key as is. A POST to /m/api/getPolicy returns code 200 with
 * the policy under obj.privContent. A miss gives code 0 with a message, and any other path or
 * method gets a 404 with no body.
 */
public class ConfigServer {
    private final int port;
    private final File dataFile;
    private HttpServer server;
    private JsonObject configs, policies;

    public ConfigServer(int port, File dataFile) {
        this.port = port;
        this.dataFile = dataFile;
    }

    // Reads the data file and serves /m/ on 127.0.0.1; returns the bound port.
    public int start() throws IOException {
        JsonObject data = JsonParser.parseString(Files.readString(dataFile.toPath())).getAsJsonObject();
        configs = data.has("configs") ? data.getAsJsonObject("configs") : new JsonObject();
        policies = data.has("policies") ? data.getAsJsonObject("policies") : new JsonObject();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/m/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath(), key = null;
        Map<String, String> form = parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        JsonObject out;
        if (!ex.getRequestMethod().equals("POST")) {
            path = "";
        }
        if (path.equals("/m/api/queryConfigByKey")) {
            key = form.get("key");
            out = key != null && configs.has(key) ? configs.getAsJsonObject(key) : error("no config for key " + key);
        } else if (path.equals("/m/api/getPolicy")) {
            key = form.get("umengid");
            out = error("no policy for umengid " + key);
            if (key != null && policies.has(key)) {
                JsonObject obj = new JsonObject();
                obj.add("privContent", policies.get(key));
                out.addProperty("code", 200);
                out.addProperty("msg", "ok");
                out.add("obj", obj);
            }
        } else {
            ex.sendResponseHeaders(404, -1);
            ex.close();
            return;
        }
        byte[] body = out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static JsonObject error(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("code", 0);
        o.addProperty("msg", msg);
        return o;
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> m = new HashMap<>();
        for (String pair : body.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            m.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }

    // Args: [port (8081)] [data file (stubs/server/config.json)]; serves until killed.
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8081;
        File data = new File(args.length > 1 ? args[1] : "stubs/server/config.json");
        int bound = new ConfigServer(port, data).start();
        System.out.println("ConfigServer: use -Dsongs.baseUrl=http://127.0.0.1:" + bound + "/m/");
    }
}
