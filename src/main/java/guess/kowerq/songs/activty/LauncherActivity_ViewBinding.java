/*
 * Binds LauncherActivity's splash container from the inflated view. findRequiredViewAsType fails
 * if the id is absent or of another type. unbind leaves the field as it is.
 */
package guess.kowerq.songs.activty;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import guess.kowerq.songs.R;

public class LauncherActivity_ViewBinding implements Unbinder {
    public LauncherActivity_ViewBinding(LauncherActivity target, View source) {
        target.mSplashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'mSplashContainer'", FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
