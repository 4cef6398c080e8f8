/*
 * Base for screens that sets up each one in a fixed order in onCreate: status bar mode from
 * isStatusBarDark, the self references, the enter animation, the preInit hook, setContentView with
 * getLayoutId, ButterKnife binding, then initViews. A subclass supplies the layout id and
 * initViews, and may override the hooks. It also offers a short failure tip, a loading dialog, and
 * routing of request code 0x401 to turnSystemPermissionBack. onDestroy unregisters from EventBus
 * and cancels the dialogs it holds.
 */
package guess.kowerq.songs.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;

import guess.kowerq.songs.R;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：Activity的基类
 */
public abstract class BaseActivity extends QMUIActivity {

    protected Context context;
    protected BaseActivity activity;

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that back_enter and back_exit replace the default closing
        // transition.
        overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected void preInit() {

    }

    /**
     * Default false selects light status bar mode; a subclass returns true for dark mode.
     */
    protected boolean isStatusBarDark() {
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isStatusBarDark()) {
            QMUIStatusBarHelper.setStatusBarDarkMode(this);
        } else {
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        }
        context = this;
        activity = this;
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        // preInit runs before the layout is set, ButterKnife.bind runs after it so the views
        // exist, and initViews runs last so bound fields are already filled.
        preInit();
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews();
    }

    protected void turnSystemPermissionBack() {
        System.out.println("BaseActivity-turnSystemPermissionBack");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results with request code 0x401 reach turnSystemPermissionBack; other codes go to
        // super only.
        if (requestCode == 0x401) {
            turnSystemPermissionBack();
        }
    }

    private QMUITipDialog tipDialog;

    /**
     * Fail-icon tip that closes itself after 1000 ms through a callback posted on the given view.
     * Each call replaces tipDialog, and the callback closes whichever dialog the field holds when
     * it runs.
     */
    protected void showTip(View view, String message) {
        QMUITipDialog.Builder tipDialogBuilder = new QMUITipDialog.Builder(this);
        tipDialogBuilder.setIconType(QMUITipDialog.Builder.ICON_TYPE_FAIL);
        tipDialogBuilder.setTipWord(message);
        tipDialog = tipDialogBuilder.create();
        tipDialog.show();
        view.postDelayed(() -> dismissTipDialog(), 1000);
    }

    private QMUITipDialog progressDialog;

    /**
     * Loading dialog that stays open until dismissProgressDialog; a new call replaces the field
     * with a new dialog.
     */
    protected void showProgressDialog(String message) {
        progressDialog = null;
        QMUITipDialog.Builder tipDialogBuilder = new QMUITipDialog.Builder(this);
        tipDialogBuilder.setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING);
        tipDialogBuilder.setTipWord(message);
        progressDialog = tipDialogBuilder.create();
        progressDialog.show();
    }

    protected void dismissProgressDialog() {
        // The field is not cleared here, so onDestroy still cancels and nulls it later.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    private void dismissTipDialog() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        // Dialogs are cancelled and nulled after super.onDestroy so the activity does not keep
        // them past its end.
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
    }
}
