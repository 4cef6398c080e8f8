/*
 * Puts a pop-up ad before an action the subclass runs in onAdFinished. If any gate fails, the
 * action runs at once. Otherwise the ad loads and the action runs when the ad closes or when
 * loading fails. The time of the last pop-up is kept in AdActivity's static fields, so the
 * interval applies across every screen.
 */
package guess.kowerq.songs.ad;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTPopupAd;

import guess.kowerq.songs.base.BaseFragment;

/**
 * A tab that may put a pop-up ad before the action the user chose.
 */
public abstract class AdFragment extends BaseFragment {

    /**
     * Runs the chosen action, once the ad closed or when no ad was shown.
     */
    protected abstract void onAdFinished();

    protected void showAdThenContinue() {
        // An adMode other than 1 or 2 leaves the slot null, which fails the isEmpty check and
        // skips the ad.
        String slotId = null;
        if (AdConfig.adMode == 1) {
            slotId = AdConfig.getInterstitialSlotId();
        } else if (AdConfig.adMode == 2) {
            slotId = AdConfig.getFullScreenVideoSlotId();
        }
        // For example, with a 60000 ms interval, a tap 30000 ms after the last pop-up gives 30000
        // < 60000, so no ad shows.
        if (AdConfig.adDisabled || !AdActivity.adPromptEnabled || TextUtils.isEmpty(slotId) || !TTAdSdk.isInitSuccess()
                || System.currentTimeMillis() - AdActivity.lastPopupAdTime < AdActivity.adIntervalMillis) {
            onAdFinished();
            return;
        }
        AdSlot adSlot = new AdSlot.Builder().setCodeId(slotId).build();
        AdSdkHelper.getAdManager().createAdNative(activity).loadPopupAd(adSlot, new TTAdNative.PopupAdListener() {
            @Override
            public void onError(int code, String message) {
                onAdFinished();
            }

            @Override
            public void onPopupAdLoad(TTPopupAd ad) {
                // The time is stamped when the ad loads, before it is shown.
                AdActivity.lastPopupAdTime = System.currentTimeMillis();
                ad.show(activity, () -> onAdFinished());
            }
        });
    }
}
