/*
 * Base for fragments. onCreateView inflates getLayoutId, binds ButterKnife to that view and calls
 * initViews. onViewCreated then runs initData only once per fragment instance. showTip shows an
 * info-icon tip that closes after 1000 ms. onDestroy unregisters from EventBus if registered and
 * cancels the dialogs it holds.
 */
package guess.kowerq.songs.base;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIFragment;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述：Fragment的基类
 */
public abstract class BaseFragment extends QMUIFragment {

    /**
     * Kept on the instance, so a view rebuilt later runs initViews again but not initData.
     */
    private boolean firstLoad = true;
    protected FragmentActivity activity;


    protected abstract int getLayoutId();

    protected void initViews() {
    }

    protected void initData() {
    }

    @Override
    protected View onCreateView() {
        activity = getActivity();
        // Inflated with a null parent, so the root's layout_ attributes from XML are not applied
        // against a container.
        View v = LayoutInflater.from(activity).inflate(getLayoutId(), null);
        ButterKnife.bind(this, v);
        initViews();
        return v;
    }

    @Override
    protected void onViewCreated(View rootView) {
        super.onViewCreated(rootView);
        if (firstLoad) {
            // The flag is cleared after initData, so data loads only on the first view creation.
            initData();
            firstLoad = false;
        }
    }

    protected void turnSystemPermissionBack() {
        System.out.println("BaseFragment-turnSystemPermissionBack");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // As in the activity base, only request code 0x401 goes to turnSystemPermissionBack.
        if (requestCode == 0x401) {
            turnSystemPermissionBack();
        }
    }

    private QMUITipDialog tipDialog;

    protected void showTip(View view, String message) {
        QMUITipDialog.Builder tipDialogBuilder = new QMUITipDialog.Builder(getActivity());
        tipDialogBuilder.setIconType(QMUITipDialog.Builder.ICON_TYPE_INFO);
        tipDialogBuilder.setTipWord(message);
        tipDialog = tipDialogBuilder.create();
        tipDialog.show();
        view.postDelayed(() -> dismissTipDialog(), 1000);
    }

    private QMUITipDialog loadingDialog;

    private void dismissTipDialog() {
        if (tipDialog != null && tipDialog.isShowing()) {
            tipDialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
        if (tipDialog != null) {
            tipDialog.cancel();
            tipDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.cancel();
            loadingDialog = null;
        }
    }
}
