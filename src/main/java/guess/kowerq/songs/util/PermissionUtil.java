package guess.kowerq.songs.util;

import android.app.Activity;

import java.util.List;

public class PermissionUtil {

    public interface PermissionCallback {
        void onGranted();
    }

    public static void requestPermissions(Activity activity, PermissionCallback callback, String... permissions) {
        g.c.a.j_2 jl = g.c.a.j_2.h(activity);
        jl.e(permissions);
        jl.f(new g.c.a.d_2() {
            @Override
            public void a(List<String> list, boolean b) {
                // callback may be null. It runs, and true is stored, only when b is true.
                if (b) {
                    if (callback != null) {
                        callback.onGranted();// 获取相关权限成功
                    }
                    PreferenceHelper publicSpHelper = new PreferenceHelper(activity, "quanxian");
                    publicSpHelper.putBoolean2("quanxian", true);
                }
            }

            @Override
            public void b(List<String> list, boolean b) {
                // The false value goes to the preference file quanxian, where the true value above
                // goes too and HomeFrament reads it.
                PreferenceHelper publicSpHelper = new PreferenceHelper(activity, "quanxian");
                publicSpHelper.putBoolean2("quanxian", false);
            }
        });
    }
}
