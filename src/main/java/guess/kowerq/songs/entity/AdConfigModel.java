/*
 * Holds one config reply: an int status code, a message, a string-to-string map in obj, and two
 * int flags, closeAd and vacation. They are read and written only through plain getters and
 * setters, with no checks or defaults.
 */
package guess.kowerq.songs.entity;

import java.util.Map;

public class AdConfigModel {

    /**
     * These are named status values that code can be compared against; nothing in this class
     * checks code against them, so any int can be stored.
     */
    public static final int SUCCESSCODE = 200;
    public static final int USEREXISTCODE = 1;
    public static final int ERRORCODE = 0;

    private int closeAd;
    private int code;
    private String msg;
    private Map<String,String> obj;
    private int vacation;

    public void setCloseAd(int closeAd) {
        this.closeAd = closeAd;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(Map<String,String> obj) {
        this.obj = obj;
    }

    public void setVacation(int vacation) {
        this.vacation = vacation;
    }

    public int getCloseAd() {
        return closeAd;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Map<String,String> getObj() {
        return obj;
    }

    public int getVacation() {
        return vacation;
    }

}
