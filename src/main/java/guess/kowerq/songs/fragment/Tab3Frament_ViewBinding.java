/*
 * Finds the list and the top bar in the tab layout and stores them in Tab3Frament. Each must exist
 * and have the right type, or building the binding throws. No click listeners are attached.
 */
package guess.kowerq.songs.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import guess.kowerq.songs.R;

public class Tab3Frament_ViewBinding implements Unbinder {
  /** @param target Target class for view binding. */
  public Tab3Frament_ViewBinding(Tab3Frament target, View source) {
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
  }

  @Override
  public void unbind() {
  }
}
