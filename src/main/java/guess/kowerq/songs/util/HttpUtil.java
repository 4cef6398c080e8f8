/*
 * Sends a POST with the given headers and raw body, and returns the response body as one string.
 */
package guess.kowerq.songs.util;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class HttpUtil {


    /**
     * post上传数据
     *
     * @param urlPath     发送贴子的地址，即服务器的地址
     * @param header      贴子请求头部
     * @param paramBuffer 贴子参数缓冲区
     */
    public static String postData(String urlPath, Map<String, String> header, byte[] paramBuffer) {
        // Empty unless the status is 200. Any exception is printed and whatever was read so far is
        // returned, so failures never reach the caller.
        String responseMessage = "";
        try {
            //打开链接
            HttpURLConnection conn = (HttpURLConnection) (new URL(urlPath)).openConnection();
            //添加消息头
            for (String key : header.keySet()) {
                conn.setRequestProperty(key, header.get(key));
            }
            // Set after the header loop, so it overrides a Connection entry in the map.
            conn.setRequestProperty("Connection", "Keep-Alive");
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setConnectTimeout(20000);
            conn.setReadTimeout(20000);
            // Get the output stream from the URL connection
            BufferedOutputStream out =
                    new BufferedOutputStream(conn.getOutputStream());
            out.write(paramBuffer);
            out.flush();
            out.close();
            int responseCode = conn.getResponseCode();
            if (HttpURLConnection.HTTP_OK == responseCode) {
                BufferedReader in =
                        new BufferedReader(
                                new InputStreamReader(conn.getInputStream()));
                String line;
                while ((line = in.readLine()) != null) {
                    // Lines are joined with no separators, and bytes are decoded with the platform
                    // default charset.
                    responseMessage += line;
                }
                in.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return responseMessage;
    }
}
