/*
 * Shows a fixed about screen: BaseActivity inflates the layout from getLayoutId, then initViews
 * sets the title, a right-side image button that closes the screen, and a hard-coded version
 * label.
 */
package guess.kowerq.songs.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import guess.kowerq.songs.R;
import guess.kowerq.songs.base.BaseActivity;

public class AboutActivity extends BaseActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.version)
    TextView version;

    @Override
    protected int getLayoutId() {
        return R.layout.about_ui;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("关于我们");
        // The back icon is placed as a right-hand button rather than the usual left back button,
        // and tapping it just finishes the activity.
        topBar.addRightImageButton(R.mipmap.back_white_icon, R.id.topbar_right_btn).setOnClickListener(v -> onBackClick(v));
        version.setText("V1.2");
    }

    private void onBackClick(View v) {
        finish();
    }
}
