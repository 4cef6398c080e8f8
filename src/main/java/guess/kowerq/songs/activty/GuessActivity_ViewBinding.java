/*
 * Copies each bound view from the inflated layout into the matching GuessActivity field, so the
 * activity's code can use list1, list2, bannerView, level, img, ivbf and topbar once construction
 * is done.
 */
package guess.kowerq.songs.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import guess.kowerq.songs.R;

public class GuessActivity_ViewBinding implements Unbinder {
    /**
     * Each lookup names its field in the description string, which the library puts into the error
     * it raises when the id is missing or the view has another type.
     */
    public GuessActivity_ViewBinding(GuessActivity guessActivity, View view) {
        guessActivity.list1 = Utils.findRequiredViewAsType(view, R.id.list1, "field 'list1'", RecyclerView.class);
        guessActivity.list2 = Utils.findRequiredViewAsType(view, R.id.list2, "field 'list2'", RecyclerView.class);
        guessActivity.bannerView = Utils.findRequiredViewAsType(view, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
        guessActivity.level = Utils.findRequiredViewAsType(view, R.id.level, "field 'level'", TextView.class);
        guessActivity.img = Utils.findRequiredViewAsType(view, R.id.img, "field 'img'", ImageView.class);
        guessActivity.ivbf = Utils.findRequiredViewAsType(view, R.id.ivbf, "field 'ivbf'", ImageView.class);
        guessActivity.topbar = Utils.findRequiredViewAsType(view, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    }

    /**
     * Unbinding does nothing here; the activity's fields keep their view references.
     */
    @Override
    public void unbind() {
    }
}
