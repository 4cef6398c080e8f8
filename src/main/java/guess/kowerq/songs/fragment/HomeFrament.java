/*
 * Home tab with two buttons. A tap first records the tapped view and asks the ad base class to
 * show an ad; when onAdFinished runs, it acts on the recorded view. The piano button opens
 * PianoActivity. The songs button checks a stored flag, then requests the storage-management and
 * audio-recording permissions before opening DisernSongsActivity.
 */
package guess.kowerq.songs.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import guess.kowerq.songs.R;
import guess.kowerq.songs.activty.DisernSongsActivity;
import guess.kowerq.songs.ad.AdFragment;
import guess.kowerq.songs.piano.PianoActivity;
import guess.kowerq.songs.util.PermissionUtil;
import guess.kowerq.songs.util.PreferenceHelper;

public class HomeFrament extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    /**
     * Last tapped view, set by onClick and read in onAdFinished; it is not reset here, so it keeps
     * the last choice.
     */
    private View clickedView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("首页");
    }

    @Override
    protected void onAdFinished() {
        // Posting to the top bar queues the navigation on the main thread, to run after the
        // current callback returns.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                if (clickedView != null) {
                    switch (clickedView.getId()) {
                        case R.id.piano:
                            startActivity(new Intent(getContext(), PianoActivity.class));
                            break;
                        case R.id.songs:
                            PreferenceHelper preferenceHelper = new PreferenceHelper(getContext(), "quanxian");
                            // Reads the flag from the quanxian preferences file; it defaults to
                            // true when never written, so the first tap goes to the permission
                            // request.
                            boolean permissionGranted = preferenceHelper.getBoolean("quanxian", true);
                            if (permissionGranted) {
                                PermissionUtil.requestPermissions(requireActivity(), new PermissionUtil.PermissionCallback() {
                                    @Override
                                    public void onGranted() {
                                        startActivity(new Intent(getContext(), DisernSongsActivity.class));
                                    }
                                }, "android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO");
                            } else {
                                // Shown when the flag is false; it tells the user the permissions
                                // were refused and must be enabled in settings.
                                Toast.makeText(getContext(), "相关权限被拒绝，无法使用此功能，请到设置界面开启相关权限", Toast.LENGTH_SHORT).show();
                            }
                            break;
                    }
                }
            }
        });

    }

    @OnClick({R.id.songs, R.id.piano})
    public void onClick(View view) {
        clickedView = view;
        showAdThenContinue();
    }
}
