/*
 * Wires the home layout to HomeFrament. It finds the top bar, which must exist and be a
 * QMUITopBarLayout, and sends clicks on the songs and piano views to onClick. Both use debouncing
 * listeners, which drop a tap that arrives while a previous tap is still being handled.
 */
package guess.kowerq.songs.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import guess.kowerq.songs.R;

public class HomeFrament_ViewBinding implements Unbinder {
  /** @param target Target class for view binding. */
  public HomeFrament_ViewBinding(HomeFrament target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.songs, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.piano, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  /**
   * Clears nothing, so the fragment keeps its view references and listeners.
   */
  @Override
  public void unbind() {
  }
}
