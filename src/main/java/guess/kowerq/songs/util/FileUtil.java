/*
 * Reads a whole file into one byte array in 1024-byte chunks; an IOException from opening or
 * reading goes to the caller.
 */
package guess.kowerq.songs.util;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;

public class FileUtil {

    /*
     * 读取本地文件的内容
     * */
    public static byte[] readFileBytes(String filePath) throws IOException {
        FileInputStream fis = new FileInputStream(filePath);
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] b = new byte[1024];
        int n;
        while ((n = fis.read(b)) != -1) {
            bos.write(b, 0, n);
        }
        bos.close();
        fis.close();
        return bos.toByteArray();
    }
}
