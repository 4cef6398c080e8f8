package guess.kowerq.songs.util;

import android.app.Activity;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import java.util.List;

public class PermissionUtil {

    public interface PermissionCallback {
        void onGranted();
    }

    public static void requestPermissions(Activity activity, PermissionCallback callback, String... permissions) {
        XXPermissions.with(activity).permission(permissions).request(new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> granted, boolean all) {
                // callback may be null. It runs, and true is stored, only when all are granted.
                if (all) {
                    if (callback != null) {
                        callback.onGranted();// 获取相关权限成功
                    }
                    new PreferenceHelper(activity, "quanxian").putBoolean("quanxian", true);
                }
            }

            @Override
            public void onDenied(List<String> denied, boolean never) {
                // The false value goes to the preference file quanxian, where the true value above
                // goes too and HomeFrament reads it.
                new PreferenceHelper(activity, "quanxian").putBoolean("quanxian", false);
            }
        });
    }
}
