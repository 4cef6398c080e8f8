/*
 * Builds file names from the current time in a given format plus an underscore and a five-digit
 * random number.
 */
package guess.kowerq.songs.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class TimeFileNameUtil {


    /**
     * 使用当前系统时间加5位随机数作为文件或者图片的名字
     */
    public static String getTimeFileName() {
        String formatStr = "yyyyMMdd_HHmmss";
        return formatTimeName(formatStr);
    }

    /**
     * 当前系统时间的自定义格式加5位随机数作为文件或者图片的名字
     *
     * @param formatStr 例如：yyyyMMdd_HHmmss
     */
    public static String formatTimeName(String formatStr) {
        // A null or empty format falls back to yyyyMMdd.
        if (TextUtils.isEmpty(formatStr)) {
            formatStr = "yyyyMMdd";
        }
        SimpleDateFormat dateFormat = new SimpleDateFormat(formatStr
                , Locale.CHINA);
        Date date = Calendar.getInstance().getTime();
        StringBuilder sb = new StringBuilder();
        // nextDouble is in [0, 1), so times 90000 and cast to int it gives 0 to 89999; adding
        // 10000 gives 10000 to 99999, always five digits.
        sb.append(dateFormat.format(date)).append("_").append((int) (new Random().nextDouble() * 90000.0) + 10000);

        return sb.toString();
    }
}
