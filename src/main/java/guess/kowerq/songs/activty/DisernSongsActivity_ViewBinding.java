/*
 * Assigns the six view fields of DisernSongsActivity from the root view, covering the top bar, the
 * image, three text views and the results list. Each lookup is required and throws if the id is
 * missing or the view has another type, so a layout change fails at bind time; unbind leaves every
 * field set.
 */
package guess.kowerq.songs.activty;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import guess.kowerq.songs.R;

public class DisernSongsActivity_ViewBinding implements Unbinder {
  public DisernSongsActivity_ViewBinding(DisernSongsActivity target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    // This image is the view whose click listener, set in initViews, starts the permission request
    // and the recording.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv2, "field 'tv2'", TextView.class);
    target.tv3 = Utils.findRequiredViewAsType(source, R.id.tv3, "field 'tv3'", TextView.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }
  @Override
  public void unbind() {}
}
