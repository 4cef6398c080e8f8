package guess.kowerq.songs.ad;

import android.content.Context;
import android.content.SharedPreferences;

import guess.kowerq.songs.App;

/**
 * Ad switches for this run, and the ad ids from the config server, kept across restarts.
 */
public class AdConfig {

    public static boolean adDisabled = false;
    /**
     * Which pop-up ad to show: 1 interstitial, 2 full-screen video, anything else none.
     */
    public static int adMode = 0;
    /**
     * The Umeng app key (a placeholder).
     */
    public static String clientKey = "YOUR_UMENG_APP_KEY";

    private static SharedPreferences preferences() {
        return App.getContext().getSharedPreferences("ad_config", Context.MODE_PRIVATE);
    }

    private static String get(String key, String defaultValue) {
        return preferences().getString(key, defaultValue);
    }

    private static void set(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }

    /**
     * "1" until the config server handed out an app id.
     */
    public static String getAppId() {
        return get("appId", "1");
    }

    public static void setAppId(String appId) {
        set("appId", appId);
    }

    public static String getSplashSlotId() {
        return get("splashSlotId", "");
    }

    public static void setSplashSlotId(String slotId) {
        set("splashSlotId", slotId);
    }

    public static String getFullScreenVideoSlotId() {
        return get("fullScreenVideoSlotId", "");
    }

    public static void setFullScreenVideoSlotId(String slotId) {
        set("fullScreenVideoSlotId", slotId);
    }

    public static String getInterstitialSlotId() {
        return get("interstitialSlotId", "");
    }

    public static void setInterstitialSlotId(String slotId) {
        set("interstitialSlotId", slotId);
    }

    public static String getBannerSlotId() {
        return get("bannerSlotId", "");
    }

    public static void setBannerSlotId(String slotId) {
        set("bannerSlotId", slotId);
    }

    public static void setReserved(String reserved) {
        set("reserved", reserved);
    }
}
