/*
 * Hashes a string's default-charset bytes with MD5 and returns lowercase hex, or an empty string
 * if the algorithm is unavailable.
 */
package guess.kowerq.songs.util;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {

    public static String md5(String string) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("md5");
            byte[] bytes = messageDigest.digest(string.getBytes());
            StringBuilder result = new StringBuilder();
            for (byte b : bytes) {
                // Masking turns a signed byte into 0 to 255: -1 becomes 255 and then ff.
                int number = b & 0xff;
                String hex = Integer.toHexString(number);
                // Pads single-digit hex, so 0x0a gives 0a and the 16 digest bytes always give 32
                // characters.
                if (hex.length() == 1) {
                    result.append("0").append(hex);
                } else {
                    result.append(hex);
                }
            }
            return result.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
    }
}
