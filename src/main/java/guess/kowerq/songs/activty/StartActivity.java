/*
 * Entry screen. It asks DialogHelper whether a dialog is needed; confirming opens LauncherActivity
 * and cancelling just closes the app screen. If no dialog is shown, it opens LauncherActivity at
 * once. In every case this activity finishes, so it never stays on the back stack.
 */
package guess.kowerq.songs.activty;

import android.content.Intent;

import guess.kowerq.songs.R;
import guess.kowerq.songs.base.BaseActivity;
import guess.kowerq.songs.view.DialogHelper;

public class StartActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }

    @Override
    protected void initViews() {
        // returns false when no dialog was shown
        if (!DialogHelper.showIfNeeded(this, new DialogHelper.DialogCallback() {
            @Override
            public void onConfirm() {
                startActivity(new Intent(activity, LauncherActivity.class));
                finish();
            }

            @Override
            public void onCancel() {
                finish();
            }
        })) {
            startActivity(new Intent(this, LauncherActivity.class));
            finish();
        }
    }
}
