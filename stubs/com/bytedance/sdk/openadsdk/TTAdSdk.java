// Stand-in for the ad SDK's entry point (a placeholder, no ad network).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

public final class TTAdSdk {
    private static final TTAdManager manager = new TTAdManager();
    private static volatile boolean initSuccess;

    public interface InitCallback {
        void success();
        void fail(int code, String msg);
    }

    public static void init(Context context, TTAdConfig config, InitCallback callback) {
        boolean ok = config != null && !TextUtils.isEmpty(config.getAppId());
        manager.config = config;
        initSuccess = ok;
        PlaceholderAds.main.post(() -> {
            if (ok) {
                callback.success();
            } else {
                callback.fail(PlaceholderAds.ERROR_NO_APP_ID, "app id is empty");
            }
        });
    }

    public static boolean isInitSuccess() {
        return initSuccess;
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
