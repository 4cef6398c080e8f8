/*
 * Builds a Chinese numeral string for an int of one to five digits by handling the leading digit
 * and its unit, then recursing on the remainder. It adds 零 where a remainder skips a place. Zero
 * gives an empty string, and so do numbers of six or more digits.
 */
package guess.kowerq.songs.util;

public class ChineseNumberUtil {

    /**
     * Maps 1 to 9 to their characters; 0 and any other value give an empty string, which lets a
     * zero remainder add nothing.
     */
    private static String digitToChinese(int digit) {
        String num = "";
        switch (digit) {
            case 1:
                num = "一";
                break;
            case 2:
                num = "二";
                break;
            case 3:
                num = "三";
                break;
            case 4:
                num = "四";
                break;
            case 5:
                num = "五";
                break;
            case 6:
                num = "六";
                break;
            case 7:
                num = "七";
                break;
            case 8:
                num = "八";
                break;
            case 9:
                num = "九";
                break;
            case 0:
                num = "";
        }
        return num;
    }

    // 转十万以内的整数
    public static String toChineseNumber(int num) {
        String ret = "";
        String digitStr = String.valueOf(num);
        if (digitStr.length() == 1) {
            return digitToChinese(num);
        } else if (digitStr.length() == 2) {
            // A leading 1 in two digits gives only 十, so 15 becomes 十五, while 25 becomes 二十五. 10
            // becomes 十 because the remainder 0 yields an empty string.
            if (digitStr.substring(0, 1).equals("1")) {
                ret += "十";
            } else {
                ret += digitToChinese(num / 10) + "十";
            }
            ret += toChineseNumber(num % 10);
        } else if (digitStr.length() == 3) {
            ret += digitToChinese(num / 100) + "百";
            int ten = num % 100;
            String tenStr = String.valueOf(ten);
            // A remainder of a single digit needs 零 to mark the skipped tens place: 105 gives
            // 一百零五. A zero remainder adds nothing: 100 gives 一百.
            if (ten != 0 && tenStr.length() < 2) {
                ret += "零";
            }
            ret += toChineseNumber(ten);
        } else if (digitStr.length() == 4) {
            ret += digitToChinese(num / 1000) + "千";
            int hundred = num % 1000;
            String hundredStr = String.valueOf(hundred);
            // A remainder shorter than three digits gets 零: 1005 gives 一千零五 and 1025 gives 一千零二十五.
            // A zero remainder adds nothing: 1000 gives 一千.
            if (hundred != 0 && hundredStr.length() < 3) {
                ret += "零";
            }
            ret += toChineseNumber(hundred);
        } else if (digitStr.length() == 5) {
            ret += digitToChinese(num / 10000) + "萬";
            int thousand = num % 10000;
            String thousandStr = String.valueOf(thousand);
            // A remainder shorter than four digits gets 零: 10050 gives 一萬 plus 零 plus 五十, which is
            // 一萬零五十. 12345 has a full four-digit remainder and gives 一萬二千三百四十五.
            if (thousand != 0 && thousandStr.length() < 4) {
                ret += "零";
            }
            ret += toChineseNumber(thousand);
        }
        return ret;

    }

}
