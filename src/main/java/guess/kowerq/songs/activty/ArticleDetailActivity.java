/*
 * Displays one article handed over in the launching Intent: its title goes to the top bar, its
 * HTML body is rendered in the web view, and ad banners may then be shown.
 */
package guess.kowerq.songs.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import guess.kowerq.songs.R;
import guess.kowerq.songs.ad.AdActivity;
import guess.kowerq.songs.entity.DataModel;
import guess.kowerq.songs.view.ProgressWebView;

public class ArticleDetailActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    @Override
    protected int getLayoutId() {
        return R.layout.web_ui;
    }

    @Override
    protected void initViews() {
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
        // The "model" extra must be present, since a null result fails on the next line when
        // reading the title.
        DataModel model = getIntent().getParcelableExtra("model");
        topBar.setTitle(model.getTitle());
        // The body is rendered as UTF-8 HTML with a null base URL and no history URL.
        webView.loadDataWithBaseURL(null, model.getContent(), "text/html", "UTF-8", null);
        // Two banner containers go to the ad helper; the second has no bound field, so it is
        // looked up by id here.
        maybeShowAds(bannerView, findViewById(R.id.bannerView2));
    }

    private void onBackClick(View v) {
        finish();
    }

}
