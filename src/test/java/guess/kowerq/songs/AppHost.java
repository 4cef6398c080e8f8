package guess.kowerq.songs;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.time.Duration;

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
}
