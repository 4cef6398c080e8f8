package guess.kowerq.songs.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.b.c;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import guess.kowerq.songs.R;

public class GuessActivity_ViewBinding implements Unbinder {
    public GuessActivity_ViewBinding(GuessActivity guessActivity, View view) {
        // The quoted field name is used only in the failure message. Each view's type in the
        // layout must match the class passed.
        guessActivity.list1 = c.c(view, R.id.list1, "field 'list1'", RecyclerView.class);
        guessActivity.list2 = c.c(view, R.id.list2, "field 'list2'", RecyclerView.class);
        guessActivity.bannerView = c.c(view, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        guessActivity.level = c.c(view, R.id.level, "field 'level'", TextView.class);
        guessActivity.img = c.c(view, R.id.img, "field 'img'", ImageView.class);
        guessActivity.ivbf = c.c(view, R.id.ivbf, "field 'ivbf'", ImageView.class);
        guessActivity.topbar = c.c(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    }
}
