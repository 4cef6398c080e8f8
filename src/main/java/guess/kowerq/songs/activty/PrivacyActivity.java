/*
 * Shows the privacy policy or the user agreement in a WebView, as chosen by the "type" extra that
 * launch passes. The policy is fetched from the server and falls back to a bundled asset page; the
 * agreement always comes from assets. After every page finishes loading, JavaScript calls insert
 * the company and app names, plus an extra notice on the vivo channel.
 */
package guess.kowerq.songs.activty;

import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.rxjava.rxlife.RxLife;

import guess.kowerq.songs.R;
import guess.kowerq.songs.base.BaseActivity;
import guess.kowerq.songs.entity.ApiConfig;
import guess.kowerq.songs.entity.PolicyModel;

import io.reactivex.rxjava3.observers.DisposableObserver;

import rxhttp.wrapper.param.RxHttp;

public class PrivacyActivity extends BaseActivity {
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    /**
     * The progress dialog is dismissed on every outcome: in onNext, onComplete and onError.
     */
    private void loadPolicy() {
        showProgressDialog("加载中...");
        RxHttp.postForm(ApiConfig.getPolicy)
                .add("umengid", "guess.kowerq.songs")
                .asClass(PolicyModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<PolicyModel>() {
                    @Override
                    public void onNext(PolicyModel policyModel) {
                        dismissProgressDialog();
                        // A non-success code, a missing object or empty content all lead to the
                        // bundled policy page below.
                        if (policyModel.code == PolicyModel.SUCCESSCODE &&
                                policyModel.obj != null) {
                            String pb = policyModel.obj.privContent;
                            if (!TextUtils.isEmpty(pb)) {
                                // The server text goes through Html.fromHtml, and the plain-text
                                // result of that is what the WebView loads as HTML.
                                final String content = Html.fromHtml(pb).toString();
                                webView.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
                                return;
                            }
                        }
                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                    }

                    @Override
                    public void onComplete() {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissProgressDialog();
                        webView.loadUrl("file:///android_asset/privacy_policy.html");
                    }
                });
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * A type of 0 opens the privacy policy, and any other value opens the user agreement.
     */
    public static void launch(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.privacy_ui;
    }

    @Override
    protected void initViews() {
        // With no extra, the default is 0, which means the privacy policy.
        int type = getIntent().getIntExtra("type", 0);
        // JavaScript is needed for the evaluateJavascript calls made after each page loads.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setWebViewClient(new WebViewClient() {
            // Runs for both pages, so each page must define setCompany and textModify. Their
            // results are ignored.
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                webView.evaluateJavascript("setCompany('" +
                                getString(R.string.companyname) +
                                "')", new ValueCallback<String>() {
                            @Override
                            public void onReceiveValue(String s) { }
                        });
                webView.evaluateJavascript("textModify('" +
                        getString(R.string.app_name) +
                        "')", new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String s) { }
                });
                // Only the vivo channel build adds the extra personalised-advertising notice to
                // the page.
                if ("vivo".equals(getString(R.string.channel))) {
                    webView.evaluateJavascript("setNotice('为向您提供更便携、更准确的信息展示、搜索及推送服务，我们会根据您的设备信息和您的浏览使用信息，提取您的偏好特征，并基于特征标签产出间接人群画像，用于展示、推送信息和可能的商业广告。穿山甲有可能会启用定向推送向用户推送广告，用户可以在我的-个性化推荐-关闭个性化推荐。')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) { }
                    });
                }
            }
        });
        if (type == 0) {
            topBar.setTitle("隐私政策");
            loadPolicy();
        } else {
            topBar.setTitle("用户协议");
            webView.loadUrl("file:///android_asset/user_agreement.html");
        }
        // The back button in the top bar finishes the screen, just like the system back key.
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
    }

}
