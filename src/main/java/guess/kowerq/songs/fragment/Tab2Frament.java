/*
 * Song-guessing menu with seven buttons. A tap records the view and asks for an ad; onAdFinished
 * then opens GuessActivity with the category number and title for that button. Buttons bt1 to bt7
 * map onto categories 1 to 7; for example, bt4 starts category 4, titled as pop songs.
 */
package guess.kowerq.songs.fragment;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import guess.kowerq.songs.R;
import guess.kowerq.songs.activty.GuessActivity;
import guess.kowerq.songs.ad.AdFragment;

public class Tab2Frament extends AdFragment {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    /**
     * Set by onClick, then read and cleared in onAdFinished.
     */
    private View clickedView;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("金曲猜猜猜");
    }

    @Override
    protected void onAdFinished() {
        // Runs on the main thread after the current callback; an id outside bt1 to bt7 matches no
        // case and starts nothing.
        topbar.post(new Runnable() {
            @Override
            public void run() {
                if (clickedView != null) {
                    switch (clickedView.getId()) {
                        case R.id.bt1:
                            GuessActivity.start(getContext(), 1,"儿童歌曲");
                            break;
                        case R.id.bt2:
                            GuessActivity.start(getContext(), 2,"新潮歌曲");
                            break;
                        case R.id.bt3:
                            GuessActivity.start(getContext(), 3,"群众歌曲");
                            break;
                        case R.id.bt4:
                            GuessActivity.start(getContext(), 4,"流行歌曲");
                            break;

                        case R.id.bt5:
                            GuessActivity.start(getContext(), 5,"校园歌曲");
                            break;

                        case R.id.bt6:
                            GuessActivity.start(getContext(), 6,"金曲");
                            break;

                        case R.id.bt7:
                            GuessActivity.start(getContext(), 7,"粤语歌曲");
                            break;
                    }
                }
                // Clearing the recorded view means a later onAdFinished with no new tap opens
                // nothing.
                clickedView = null;
            }
        });

    }

    @OnClick({R.id.bt1, R.id.bt2, R.id.bt3, R.id.bt4, R.id.bt5, R.id.bt6, R.id.bt7})
    public void onClick(View view) {
        clickedView = view;
        showAdThenContinue();
    }
}
