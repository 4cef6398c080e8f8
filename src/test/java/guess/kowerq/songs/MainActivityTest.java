/*
 * Opens the main screen and clicks each tab in turn, checking which title texts are actually
 * shown. It does so by walking from a found text up through its parents. The wallpaper tab is
 * checked through its list's own top bar.
 */
package guess.kowerq.songs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The texts that stand in a shown tab's top bar: a hidden tab's view is not shown. */
    private static View shownText(MainActivity main, String text) {
        View view = AppHost.findText(main.getWindow().getDecorView(), text);
        // Climbs parent by parent until the parent is no longer a View, which is the window root.
        // Any ancestor that is not VISIBLE makes the text count as hidden. A text that was not
        // found skips the loop and gives null.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getVisibility() != View.VISIBLE) {
                return null;
            }
        }
        return view;
    }

    @Test
    public void theTabBarSwitchesBetweenTheFourTabs() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(shownText(main, "听歌识曲"));

        main.findViewById(R.id.tab2).performClick();
        assertNotNull(shownText(main, "儿童歌曲"));
        assertNull(shownText(main, "听歌识曲"));

        main.findViewById(R.id.tab3).performClick();
        RecyclerView wallpapers = main.findViewById(R.id.list);
        assertEquals(View.VISIBLE, wallpapers.getVisibility());
        // Searches only inside the list's parent, because findViewById on the activity returns the
        // first view with this id anywhere in the tree.
        QMUITopBarLayout wallpaperBar = ((View) wallpapers.getParent()).findViewById(R.id.topbar);
        assertEquals("壁纸", wallpaperBar.getTopBar().getTitleView().getText().toString());
        assertNull(shownText(main, "儿童歌曲"));

        main.findViewById(R.id.tab4).performClick();
        assertNotNull(shownText(main, "意见反馈"));

        main.findViewById(R.id.tab1).performClick();
        assertNotNull(shownText(main, "听歌识曲"));
        assertNull(shownText(main, "意见反馈"));
    }
}
