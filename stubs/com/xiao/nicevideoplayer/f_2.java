// Stand-in for NiceVideoPlayer's manager: remembers the player last started and releases it.
package com.xiao.nicevideoplayer;

public class f_2 {
    private static final f_2 INSTANCE = new f_2();
    private NiceVideoPlayer current;

    private f_2() {
    }

    public static f_2 a() {
        return INSTANCE;
    }

    public void b() {
        if (current != null) {
            current.release();
            current = null;
        }
    }

    void setCurrent(NiceVideoPlayer player) {
        if (current != player) {
            b();
        }
        current = player;
    }
}
