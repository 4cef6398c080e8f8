package guess.kowerq.songs.ad;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import guess.kowerq.songs.App;
import guess.kowerq.songs.util.PreferenceHelper;

public class AdSdkHelper {

    /**
     * Starts the ad SDK with the stored app id and the personalised-ads switch.
     */
    public static void init(TTAdSdk.InitCallback callback) {
        TTAdConfig config = new TTAdConfig.Builder()
                .appId(AdConfig.getAppId())
                .personalized(isAdNoticeOpen())
                .build();
        TTAdSdk.init(App.getContext(), config, callback);
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    private static PreferenceHelper preferences() {
        return new PreferenceHelper(App.getContext(), "ad_notice");
    }

    /**
     * The personalised-ads switch, on until the user turns it off.
     */
    public static boolean isAdNoticeOpen() {
        return preferences().getBoolean("open", true);
    }

    public static void setAdNoticeOpen(boolean open) {
        preferences().putBoolean("open", open);
    }
}
