package guess.kowerq.songs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.time.Duration;

import org.robolectric.shadows.ShadowDialog;

/** What the tests need of the host: letting the app run, and reading what it shows. */
final class AppHost {

    private AppHost() {
    }

    /** Runs the main looper, moving its clock on, while background work finishes. */
    static void run(long millis) throws InterruptedException {
        for (long waited = 0; waited < millis; waited += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    /**
     * Taps a view and lets the main looper run what the tap posted, so that ButterKnife's
     * debounce, which blocks every later tap until its reset has run, is reset before the test
     * ends.
     */
    static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the app run until the activity asks to start another, and returns that intent. */
    static Intent awaitStarted(Activity activity) throws InterruptedException {
        for (int i = 0; i < 300; i++) {
            run(100);
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        throw new AssertionError("no activity was started");
    }

    static String title(Activity activity) {
        QMUITopBarLayout topBar = activity.findViewById(R.id.topbar);
        return topBar.getTopBar().getTitleView().getText().toString();
    }

    /** The view showing exactly this text under root, or null. */
    static View findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The view showing this text in the latest dialog, if that dialog is showing. */
    static View dialogText(String text) {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? findText(dialog.getWindow().getDecorView(), text) : null;
    }
}
