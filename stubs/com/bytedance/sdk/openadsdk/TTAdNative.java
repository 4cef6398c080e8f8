// Stand-in for the ad SDK's ad loader and its listeners.
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTAdNative {

    void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeout);
    void loadBannerAd(AdSlot slot, BannerAdListener listener);
    void loadPopupAd(AdSlot slot, PopupAdListener listener);

    interface SplashAdListener {
        void onError(int code, String message);
        void onSplashAdLoad(TTSplashAd ad);
        void onTimeout();
    }

    interface BannerAdListener {
        void onError(int code, String message);
        void onBannerAdLoad(View bannerView);
    }

    interface PopupAdListener {
        void onError(int code, String message);
        void onPopupAdLoad(TTPopupAd ad);
    }
}
