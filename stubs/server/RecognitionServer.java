// Stand-in for the song recognition web API: WAV in, nearest-pitch catalogue song out.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * Requires X-Appid, and X-CheckSum must equal the hex MD5 of the API key, X-CurTime and X-Param;
 * otherwise it answers code 10105, and the age of X-CurTime is never checked. The body is read as
 * 16-bit little-endian PCM. Silence (RMS under 200) or an empty catalogue gives code 10402.
 * Otherwise pitch is crossings divided by two and by the duration, so 880 crossings in 1 s give
 * 440 Hz, and the entry with the closest pitch field is returned.
 */
public class RecognitionServer {
    private final int port;
    private final String apiKey;
    private final File catalogueFile;
    private HttpServer server;
    private JsonArray catalogue;

    public RecognitionServer(int port, String apiKey, File catalogueFile) {
        this.port = port;
        this.apiKey = apiKey;
        this.catalogueFile = catalogueFile;
    }

    // Reads the catalogue and accepts POSTs on any path on 127.0.0.1; returns the bound port.
    public int start() throws IOException {
        catalogue = JsonParser.parseString(Files.readString(catalogueFile.toPath())).getAsJsonArray();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        byte[] wav = ex.getRequestBody().readAllBytes();
        String time = ex.getRequestHeaders().getFirst("X-CurTime");
        String param = ex.getRequestHeaders().getFirst("X-Param");
        String sum = ex.getRequestHeaders().getFirst("X-CheckSum");
        JsonObject out = new JsonObject();
        if (!ex.getRequestMethod().equals("POST") || ex.getRequestHeaders().getFirst("X-Appid") == null
                || time == null || param == null || sum == null || !sum.equals(md5(apiKey + time + param))) {
            out.addProperty("code", "10105");
            out.addProperty("desc", "illegal access");
        } else {
            out.addProperty("sid", "stub" + UUID.randomUUID().toString().replace("-", ""));
            JsonObject song = recognize(wav);
            out.addProperty("code", song == null ? "10402" : "0");
            out.addProperty("desc", song == null ? "no result" : "success");
            if (song != null) {
                JsonArray data = new JsonArray();
                data.add(song);
                out.add("data", data);
            }
        }
        byte[] body = out.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    // 16-bit mono PCM after a 44-byte RIFF header (else raw 16 kHz): null if silent, else the
    // catalogue entry (pitch removed) nearest the zero-crossing pitch.
    private JsonObject recognize(byte[] wav) {
        ByteBuffer b = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        boolean riff = wav.length >= 44 && new String(wav, 0, 4, StandardCharsets.US_ASCII).equals("RIFF");
        int rate = riff ? b.getInt(24) : 16000, start = riff ? 44 : 0, n = (wav.length - start) / 2;
        double sq = 0;
        int crossings = 0;
        short prev = 0;
        for (int i = 0; i < n; i++) {
            short s = b.getShort(start + 2 * i);
            sq += (double) s * s;
            if (i > 0 && (s < 0) != (prev < 0)) crossings++;
            prev = s;
        }
        if (n == 0 || rate <= 0 || Math.sqrt(sq / n) < 200) return null;
        double pitch = crossings / 2.0 / ((double) n / rate);
        JsonObject best = null;
        for (JsonElement e : catalogue) {
            if (best == null || dist(e, pitch) < dist(best, pitch)) best = e.getAsJsonObject();
        }
        if (best == null) return null;
        best = best.deepCopy();
        best.remove("pitch");
        return best;
    }

    private static double dist(JsonElement e, double pitch) {
        return Math.abs(e.getAsJsonObject().get("pitch").getAsDouble() - pitch);
    }

    private static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    // Args: [port (8082)] [api key (YOUR_API_KEY)] [catalogue (stubs/server/catalogue.json)].
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8082;
        String key = args.length > 1 ? args[1] : "YOUR_API_KEY";
        File cat = new File(args.length > 2 ? args[2] : "stubs/server/catalogue.json");
        int bound = new RecognitionServer(port, key, cat).start();
        System.out.println("RecognitionServer: use -Dsongs.recognitionUrl=http://127.0.0.1:" + bound + "/v1/service/v1/qbh");
    }
}
