/*
 * Plays one video, whose title and path come from the intent extras, in a NiceVideoPlayer with a
 * TxVideoPlayerController. It hands two banner containers to AdActivity's maybeShowAds. On destroy
 * it releases the shared player, and the back key leaves full screen before it leaves the screen.
 */
package guess.kowerq.songs.activty;

import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;
import com.xiao.nicevideoplayer.NiceVideoPlayerManager;
import com.xiao.nicevideoplayer.TxVideoPlayerController;

import guess.kowerq.songs.R;
import guess.kowerq.songs.ad.AdActivity;

public class SimplePlayer extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;
    @BindView(R.id.video_player)
    NiceVideoPlayer videoPlayer;
    @BindView(R.id.bannerView)
    ViewGroup bannerView;

    private void initPlayer() {
        String title = getIntent().getStringExtra("title");
        // The "rawId" extra holds the path or URI that setUp plays. No request headers are passed.
        String path = getIntent().getStringExtra("rawId");
        topBar.setTitle(title);
        topBar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        videoPlayer.setPlayerType(NiceVideoPlayer.TYPE_NATIVE);
        videoPlayer.setUp(path, null);
        TxVideoPlayerController controller = new TxVideoPlayerController(this);
        controller.setTitle(title);
        videoPlayer.setController(controller);
        videoPlayer.start();
        // The second banner container is not bound by ButterKnife, so it is looked up by id here.
        maybeShowAds(bannerView, findViewById(R.id.bannerView2));
    }

    private void onBackClick(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_simple_play;
    }

    @Override
    protected void initViews() {
        initPlayer();
    }

    @Override
    protected void onDestroy() {
        // release the shared player instance
        NiceVideoPlayerManager.instance().releaseNiceVideoPlayer();
        super.onDestroy();
    }

    @Override
    protected void doOnBackPressed() {
        // While videoPlayer.isFullScreen() holds, the player takes the back press. Only otherwise
        // does the screen handle it.
        if (videoPlayer != null && videoPlayer.isFullScreen()) {
            videoPlayer.exitFullScreen();
            return;
        }
        // Outside full screen, AdActivity's normal back handling runs.
        super.doOnBackPressed();
    }
}
