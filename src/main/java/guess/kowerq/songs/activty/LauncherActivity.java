/*
 * Fetches remote ad settings, decides whether ads are shown, initialises analytics and the ad SDK,
 * and shows a splash ad before opening MainActivity. initViews resets AdActivity's pop-up fields,
 * then calls one of two config requests. Both requests write into static AdConfig and AdActivity
 * fields, retry on network errors, and end in proceedAfterConfig. After 500 ms that calls
 * initAdSdk, which either opens MainActivity at once or initialises the SDK and calls
 * loadSplashAd. Each failure, skip and time-out path ends in startMainActivity, which also
 * finishes this activity so the launcher leaves the back stack.
 */
package guess.kowerq.songs.activty;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import guess.kowerq.songs.MainActivity;
import guess.kowerq.songs.R;
import guess.kowerq.songs.ad.AdActivity;
import guess.kowerq.songs.ad.AdConfig;
import guess.kowerq.songs.ad.AdSdkHelper;
import guess.kowerq.songs.ad.AdScreenUtils;
import guess.kowerq.songs.base.BaseActivity;
import guess.kowerq.songs.entity.AdConfigModel;
import guess.kowerq.songs.entity.ApiConfig;

import io.reactivex.rxjava3.observers.DisposableObserver;

import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class LauncherActivity extends BaseActivity {
    /**
     * Created again on each loadSplashAd call from the SDK's ad manager, with this activity as its
     * context.
     */
    private TTAdNative adNative;
    /**
     * Shared by both config requests, but each launch uses only one of them. It starts at 1, so
     * onError retries at counts 1 and 2 and gives up at 3: one first attempt plus two retries.
     */
    private int errorRetryCount = 1;
    @BindView(R.id.splash_container)
    FrameLayout mSplashContainer;

    /**
     * When true, loadSplashAd asks for a splash ad four fifths of the screen height instead of
     * full height.
     */
    private boolean useScaledSplash = false;

    private void startMainActivity() {
        startActivity(new Intent(context, MainActivity.class));
        finish();
    }

    /**
     * Re-reads the ad flags using the app id AdConfig already holds. Unlike queryAdConfig it
     * leaves the slot ids untouched and only updates adDisabled, adMode and the pop-up interval.
     * RxLife.toMain delivers results on the main thread, tied to this activity's lifecycle.
     */
    private void queryAdConfigWithChannel() {
        RxHttp.postForm(ApiConfig.queryConfigByKey)
                .add("key", AdConfig.getAppId())
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel adConfigModel) {
                        if (adConfigModel.getCode() == AdConfigModel.SUCCESSCODE) {
                            Map<String, String> adObj = adConfigModel.getObj();
                            if (adObj != null) {
                                String flag = adObj.get("status");
                                // A status of "0" together with a channel entry of "1.2" turns ads
                                // off whatever closeAd says. Here the channel entry is the map
                                // value keyed by this build's channel name.
                                if ("0".equals(flag) && "1.2".equalsIgnoreCase(adObj.get(getString(R.string.channel)))) {
                                    AdConfig.adDisabled = true;
                                } else {
                                    String ch = getString(R.string.channel);
                                    // A closeAd of -1 defers to the channel entry. The huawei and
                                    // vivo channels take closeAd directly, and every other channel
                                    // uses the channel entry. Example: channel "oppo", closeAd 1,
                                    // entry "1.0" gives adDisabled false.
                                    if (adConfigModel.getCloseAd() == -1) {
                                        AdConfig.adDisabled = ("1.2".equalsIgnoreCase(adObj.get(getString(R.string.channel))));
                                    } else if ("huawei".equals(ch) || "vivo".equals(ch)) {
                                        AdConfig.adDisabled = (adConfigModel.getCloseAd() == 1);
                                    } else {
                                        AdConfig.adDisabled = ("1.2".equalsIgnoreCase(adObj.get(getString(R.string.channel))));
                                    }
                                }
                                // adMode is decided by layers, and the last match wins. vacation
                                // sets it first, then status "0" forces 0, then a "meizu" value of
                                // "1" or "2" overrides both. Example: vacation 2, status "0",
                                // meizu "1" gives 1.
                                AdConfig.adMode = adConfigModel.getVacation();
                                if ("0".equals(flag)) {
                                    AdConfig.adMode = 0;
                                }
                                String v = adObj.get("meizu");
                                if ("1".equals(v)) {
                                    AdConfig.adMode = 1;
                                } else if ("2".equals(v)) {
                                    AdConfig.adMode = 2;
                                }
                                // interval is given in minutes
                                String s = adObj.get("baidu");
                                if (!TextUtils.isEmpty(s)) {
                                    try {
                                        // Example: "3" minutes becomes 3 × 60 × 1000 = 180000 ms.
                                        // A non-numeric value leaves the previous interval in
                                        // place.
                                        AdActivity.adIntervalMillis = Integer.parseInt(s) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                // Without a settings map, only closeAd decides, and adMode and the
                                // interval keep their earlier values.
                                AdConfig.adDisabled = (adConfigModel.getCloseAd() == 1);
                            }
                        } else {
                            AdConfig.adDisabled = (adConfigModel.getCloseAd() == 1);
                        }
                        // Reached on every successful response, whichever branch set the flags, so
                        // the launch always moves on.
                        proceedAfterConfig();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // After the retries are used up, the launch goes on with whatever AdConfig
                        // already holds, so a dead network never blocks the user.
                        if (errorRetryCount > 2) {
                            proceedAfterConfig();
                        } else {
                            errorRetryCount++;
                            queryAdConfigWithChannel();
                        }
                    }
                });
    }

    /**
     * Runs only when ads are enabled. The build's channel string is passed to UMConfigure as the
     * channel.
     */
    private void initUmeng() {
        UMConfigure.init(this, AdConfig.clientKey, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    private void initAdSdk() {
        if (!AdConfig.adDisabled) {
            initUmeng();
            Log.i("广告TAG", "开始初始化");
            // If the SDK is already initialised, it is not initialised again, and the splash ad
            // loads at once.
            if (TTAdSdk.isInitSuccess()) {
                Log.i("广告TAG", "初始化成功1");
                loadSplashAd();
            } else {
                AdSdkHelper.init(new TTAdSdk.InitCallback() {
                    @Override
                    public void fail(int i, String s) {
                        Log.i("广告TAG", "初始化失败");
                        // Marking ads disabled on SDK failure lets later screens that read
                        // AdConfig skip ads too.
                        AdConfig.adDisabled = true;
                        startMainActivity();
                    }

                    @Override
                    public void success() {
                        Log.i("广告TAG", "初始化成功");
                        loadSplashAd();
                    }
                });
            }
        } else {
            startMainActivity();
        }
    }

    /**
     * Sizes the request to the screen. The express size is in dp and the image size in px.
     * Example: a 1080×2340 px screen with useScaledSplash set asks for images 1080×1872.
     */
    private void loadSplashAd() {
        float expressViewWidth = AdScreenUtils.getScreenWidthDp(this);
        int mWidth = AdScreenUtils.getScreenWidth(this);
        int mHeight = AdScreenUtils.getScreenHeight(this);
        float expressViewHeight = AdScreenUtils.pxToDp(this, mHeight);
        if (useScaledSplash) {
            expressViewHeight = expressViewHeight * 4.0f / 5.0f;
            mHeight = (int) (mHeight * 4 / 5.0f);
        }

        adNative = AdSdkHelper.getAdManager().createAdNative(this);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getSplashSlotId())
                .setExpressViewAcceptedSize(expressViewWidth, expressViewHeight)
                .setImageAcceptedSize(mWidth, mHeight)
                .build();
        // The final 3000 is the load timeout in milliseconds. When it expires, onTimeout goes
        // straight to MainActivity.
        adNative.loadSplashAd(adSlot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int i, String s) {
                Log.d("广告TAG", String.valueOf(s));
                startMainActivity();
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                Log.d("广告TAG", "开屏广告请求成功");
                if (ttSplashAd == null) {
                    startMainActivity();
                    return;
                }
                View splashView = ttSplashAd.getSplashView();
                // The ad view is attached only while the activity is not finishing. A missing view
                // or container skips the ad instead.
                if (splashView != null && mSplashContainer != null && !isFinishing()) {
                    mSplashContainer.removeAllViews();
                    mSplashContainer.addView(splashView);
                    mSplashContainer.setVisibility(View.VISIBLE);
                    // When ads are flagged as disabled, the splash is still displayed, but neither
                    // the container nor the ad view reacts to touches.
                    if (AdConfig.adDisabled) {
                        mSplashContainer.setClickable(false);
                        mSplashContainer.setEnabled(false);
                        splashView.setClickable(false);
                        splashView.setEnabled(false);
                    }
                } else {
                    startMainActivity();
                }
                ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, int i) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onAdShow(View view, int i) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onAdSkip() {
                        Log.d("广告TAG", "onAdSkip");
                        startMainActivity();
                    }

                    @Override
                    public void onAdTimeOver() {
                        Log.d("广告TAG", "onAdTimeOver");
                        startMainActivity();
                    }
                });
                // download-type ad
                if (ttSplashAd.getInteractionType() == 4) {
                    // Only tracks whether download progress has begun, through hasShow. The other
                    // download callbacks do nothing.
                    ttSplashAd.setDownloadListener(new TTAppDownloadListener() {
                        boolean hasShow = false;

                        @Override
                        public void onIdle() {
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!hasShow) {
                                hasShow = true;
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                        }
                    });
                }
            }

            @Override
            public void onTimeout() {
                startMainActivity();
            }
        }, 3000);
    }

    /**
     * First-time config request, keyed by the fixed package name. It fills AdConfig's app id and
     * every ad slot id from fixed map keys, then sets adDisabled, adMode and the interval. It does
     * this as queryAdConfigWithChannel does, but without the combined status/"1.2" rule.
     */
    private void queryAdConfig() {
        RxHttp.postForm(ApiConfig.queryConfigByKey)
                .add("key", "guess.kowerq.songs")
                .asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel adConfigModel) {
                        if (adConfigModel.getCode() == AdConfigModel.SUCCESSCODE) {
                            Map<String, String> adObj = adConfigModel.getObj();
                            if (adObj != null) {
                                AdConfig.setAppId(adObj.get("appName"));
                                AdConfig.setSplashSlotId(adObj.get("huawei"));
                                AdConfig.setFullScreenVideoSlotId(adObj.get("vivo"));
                                AdConfig.setInterstitialSlotId(adObj.get("xiaomi"));
                                AdConfig.setBannerSlotId(adObj.get("oppo"));
                                AdConfig.setReserved(adObj.get("three"));
                                String ch = getString(R.string.channel);
                                if (adConfigModel.getCloseAd() == -1) {
                                    AdConfig.adDisabled = ("1.2".equalsIgnoreCase(adObj.get(getString(R.string.channel))));
                                } else if ("huawei".equals(ch) || "vivo".equals(ch)) {
                                    AdConfig.adDisabled = (adConfigModel.getCloseAd() == 1);
                                } else {
                                    AdConfig.adDisabled = ("1.2".equalsIgnoreCase(adObj.get(getString(R.string.channel))));
                                }
                                // Same layered order as the channel request: vacation, then status
                                // "0", then the "meizu" override.
                                AdConfig.adMode = adConfigModel.getVacation();
                                String flag = adObj.get("status");
                                if ("0".equals(flag)) {
                                    AdConfig.adMode = 0;
                                }
                                String v = adObj.get("meizu");
                                if ("1".equals(v)) {
                                    AdConfig.adMode = 1;
                                } else if ("2".equals(v) ) {
                                    AdConfig.adMode = 2;
                                }
                                // interval is given in minutes
                                String s = adObj.get("baidu");
                                if (!TextUtils.isEmpty(s)) {
                                    try {
                                        AdActivity.adIntervalMillis = Integer.parseInt(s) * 60 * 1000;
                                    } catch (NumberFormatException e) {
                                        e.printStackTrace();
                                    }
                                }
                            } else {
                                AdConfig.adDisabled = (adConfigModel.getCloseAd() == 1);
                            }
                        } else {
                            AdConfig.adDisabled = (adConfigModel.getCloseAd() == 1);
                        }
                        proceedAfterConfig();
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (errorRetryCount > 2) {
                            proceedAfterConfig();
                        } else {
                            errorRetryCount++;
                            queryAdConfig();
                        }
                    }
                });
    }

    /**
     * An empty splash slot id would leave loadSplashAd without a code id, so ads are switched off
     * first. The Handler is created on the main thread here, so initAdSdk runs there after 500 ms.
     */
    private void proceedAfterConfig() {
        if (TextUtils.isEmpty(AdConfig.getSplashSlotId())) {
            AdConfig.adDisabled = true;
        }
        new Handler().postDelayed(() -> initAdSdk(), 500);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void initViews() {
        // the task is already running and was only brought to front
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            // Finishing here avoids running the config and splash flow a second time on top of the
            // existing task.
            finish();
            return;
        }
        // Resets AdActivity's pop-up ad fields before any ad decision is made.
        AdActivity.lastPopupAdTime = 0;
        AdActivity.adPromptEnabled = true;
        // The full request runs when the app id is still "1" or no splash slot is known. Otherwise
        // only the flags are refreshed.
        if ("1".equals(AdConfig.getAppId()) || TextUtils.isEmpty(AdConfig.getSplashSlotId())) {
            queryAdConfig();
        } else {
            queryAdConfigWithChannel();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Zero animations make the switch to MainActivity happen without a visible transition.
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features must be requested before any content view is added, so these calls come
        // ahead of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Detaches the splash ad view so the container stops holding it after the activity is
        // gone.
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        super.onDestroy();
    }
}
