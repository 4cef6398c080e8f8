// Stand-in for the ad SDK's manager: remembers the config and makes ad loaders.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    TTAdConfig config;

    TTAdManager() {
    }

    public TTAdConfig getConfig() {
        return config;
    }

    public TTAdNative createAdNative(Context context) {
        return new PlaceholderAds.Native(context);
    }
}
