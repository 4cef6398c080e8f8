package guess.kowerq.songs.ad;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import guess.kowerq.songs.base.BaseActivity;

/**
 * A screen that may show banner ads. The static fields steer the pop-up ads of AdFragment.
 */
public abstract class AdActivity extends BaseActivity {

    /**
     * The least time between two pop-up ads.
     */
    public static long adIntervalMillis = 0;
    /**
     * When the last pop-up ad showed; 0 when none has yet.
     */
    public static long lastPopupAdTime = 0;
    public static boolean adPromptEnabled = true;

    /**
     * Loads a banner into each container that is not null, when ads are on and a banner slot id is
     * known.
     */
    protected void maybeShowAds(ViewGroup banner, ViewGroup banner2) {
        String slotId = AdConfig.getBannerSlotId();
        if (AdConfig.adDisabled || TextUtils.isEmpty(slotId) || !TTAdSdk.isInitSuccess()) {
            return;
        }
        TTAdNative adNative = AdSdkHelper.getAdManager().createAdNative(this);
        for (ViewGroup container : new ViewGroup[]{banner, banner2}) {
            if (container == null) {
                continue;
            }
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId(slotId)
                    .setExpressViewAcceptedSize(AdScreenUtils.getScreenWidthDp(this), 50)
                    .build();
            adNative.loadBannerAd(adSlot, new TTAdNative.BannerAdListener() {
                @Override
                public void onError(int code, String message) {
                }

                @Override
                public void onBannerAdLoad(View bannerView) {
                    container.removeAllViews();
                    container.addView(bannerView);
                }
            });
        }
    }
}
