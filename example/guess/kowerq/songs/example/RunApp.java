/*
 * Runs the app end to end on the local machine. main starts the two servers and passes their URLs
 * and the taps to the Robolectric test through system properties, then exits with the test's
 * status. Host.run fakes the media player and microphone, launches StartActivity and runs each
 * tap. It either answers a waiting permission request or finds a view and clicks it. settle then
 * lets the app run: it keeps a stack of activity controllers and builds each activity the app
 * starts, since Robolectric does not. The stack and the waiting request are state shared by the
 * tap loop, settle, find and print.
 */
package guess.kowerq.songs.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qmuiteam.qmui.qqface.QMUIQQFaceView;

import guess.kowerq.songs.activty.StartActivity;

import java.io.File;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import server.ConfigServer;
import server.RecognitionServer;

/**
 * Runs the app as its users start it: both stand-in servers on loopback, then the app under
 * Robolectric from its launcher activity. Each argument is tapped in order: a visible text, a
 * view's id name, ID/TEXT for a text inside the view with that id name, or allow / deny to answer
 * the app's permission request. After the start and after each tap the app runs to rest, and the
 * screen is printed. -Dmic=HZ lets the microphone hear a steady tone at that pitch.
 */
public class RunApp {

    public static void main(String[] args) throws Exception {
        // start() yields the port that goes into each URL, so both servers must be started before
        // their properties are set.
        ConfigServer config = new ConfigServer(0, new File("stubs/server/config.json"));
        RecognitionServer recognition = new RecognitionServer(0, "YOUR_API_KEY", new File("stubs/server/catalogue.json"));
        System.setProperty("songs.baseUrl", "http://127.0.0.1:" + config.start() + "/m/");
        System.setProperty("songs.recognitionUrl", "http://127.0.0.1:" + recognition.start() + "/v1/service/v1/qbh");
        // Arguments are joined with spaces and split again at each run of whitespace, so an
        // argument containing a space becomes several taps. trim makes no arguments give an empty
        // string, which the tap loop treats as no taps.
        System.setProperty("songs.taps", String.join(" ", args).trim());
        // JUnit creates Host itself, so the URLs and taps can only reach it through system
        // properties, not constructor arguments.
        Result result = JUnitCore.runClasses(Host.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        config.stop();
        recognition.stop();
        // The exit status is 0 when the run passed and 1 when any failure was printed above.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** Robolectric's part: it starts the activities the app asks for, which Robolectric itself doesn't. */
    @RunWith(RobolectricTestRunner.class)
    public static class Host {

        /**
         * The top of this stack is the activity on screen and the bottom is the launch activity.
         * Activities are pushed when the app starts them and popped when they finish.
         */
        private final Deque<ActivityController<? extends Activity>> screens = new ArrayDeque<>();
        /** The activity whose permission request waits for the system's answer. */
        private Activity asking;

        @Test
        public void run() throws Exception {
            // The device's media player: every clip loads, and misuse gives an error, not a crash.
            ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(30000, 0));
            ShadowMediaPlayer.setCreateListener((player, shadow) -> shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE));
            // The device's microphone: a steady tone at -Dmic=HZ, else silence.
            String mic = System.getProperty("mic", "");
            if (!mic.isEmpty()) {
                // Radians the tone advances per sample at 16000 samples a second; for -Dmic=440,
                // step = 2π·440/16000 ≈ 0.173.
                double step = 2 * Math.PI * Double.parseDouble(mic) / 16000;
                // The phase lives in a one-element array so the anonymous source can advance it,
                // and the wave stays continuous from one read to the next.
                double[] phase = {0};
                ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
                    @Override
                    public int readInShortArray(short[] buffer, int offset, int size, boolean blocking) {
                        for (int i = 0; i < size; i++, phase[0] += step) {
                            // An amplitude of 8000 stays well inside the short range, so samples
                            // never wrap.
                            buffer[offset + i] = (short) (Math.sin(phase[0]) * 8000);
                        }
                        // Every read reports the whole request as filled.
                        return size;
                    }
                });
            }
            // ACTION_MAIN makes the start look like a launch from the home screen.
            Intent launch = new Intent(RuntimeEnvironment.getApplication(), StartActivity.class).setAction(Intent.ACTION_MAIN);
            System.out.println("\n== start");
            screens.push(Robolectric.buildActivity(StartActivity.class, launch).setup());
            settle();
            print();
            String taps = System.getProperty("songs.taps", "");
            for (String tap : taps.isEmpty() ? new String[0] : taps.split("\\s+")) {
                System.out.println("\n== tap " + tap);
                // allow and deny are answers only while a request waits; otherwise they are looked
                // up like any other tap.
                if (asking != null && (tap.equals("allow") || tap.equals("deny"))) {
                    answer(tap.equals("allow"));
                } else {
                    View view = find(tap);
                    if (view == null) {
                        System.out.println("not on the screen");
                        // An unmatched tap skips settling and printing, so the next tap runs on an
                        // unchanged screen.
                        continue;
                    }
                    // The match is often a label inside a clickable row, so the click goes to the
                    // nearest ancestor with a listener. If no ancestor has one, the topmost view
                    // gets it.
                    while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
                        view = (View) view.getParent();
                    }
                    view.performClick();
                }
                settle();
                print();
            }
        }

        /** Idles the main looper, moving its clock past the app's timers and waiting for background work. */
        @SuppressWarnings("unchecked")
        private void settle() throws Exception {
            // quiet counts steps in a row with no event. The loop stops after 20 such steps (2 s
            // of looper time) or after 600 steps (60 s) in all. Each step also sleeps 10 ms of
            // real time so background threads can post their results.
            int quiet = 0;
            for (int step = 0; step < 600 && quiet < 20; step++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(10);
                quiet++;
                Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (next != null) {
                    quiet = 0;
                    String name = next.getComponent() == null ? null : next.getComponent().getClassName();
                    // A permission request only records the top activity as the one asking; the
                    // app waits for a later allow or deny tap.
                    if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                        asking = screens.peek().get();
                        String[] names = shadowOf(asking).getLastRequestedPermission().requestedPermissions;
                        System.out.println("(the app asks for " + String.join(", ", names) + ": tap allow or deny)");
                        continue;
                    }
                    // Intents without a component, or aimed outside the app's package, are only
                    // reported and never started.
                    if (name == null || !name.startsWith("guess.kowerq.songs")) {
                        System.out.println("(the app asks the system for " + next.getAction() + ")");
                        continue;
                    }
                    // The screen being covered is paused and stopped before the new one is set up,
                    // as on a device.
                    screens.peek().pause().stop();
                    screens.push(Robolectric.buildActivity((Class<Activity>) Class.forName(name), next).setup());
                }
                // Finishing activities are popped from the top, and the one below comes back
                // through restart. The bottom entry is never popped, so peek always has a screen.
                while (screens.size() > 1 && screens.peek().get().isFinishing()) {
                    screens.pop().destroy();
                    screens.peek().restart().start().resume();
                    quiet = 0;
                }
                // An activity that finished under another, such as StartActivity after it launched
                // the next screen, is destroyed here but stays in the stack.
                for (ActivityController<? extends Activity> screen : screens) {
                    if (screen != screens.peek() && screen.get().isFinishing() && !screen.get().isDestroyed()) {
                        screen.destroy();
                    }
                }
                // Any task still scheduled on the main looper keeps the run going, so pending
                // timers fire before settling ends.
                if (!shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().equals(Duration.ZERO)) {
                    quiet = 0;
                }
            }
        }

        /** The system's answer to the waiting request: all asked for granted or all refused, with the request's own code. */
        private void answer(boolean allow) {
            // The answer is built from the last request the asking activity made, including its
            // request code.
            ShadowActivity.PermissionsRequest request = shadowOf(asking).getLastRequestedPermission();
            int[] results = new int[request.requestedPermissions.length];
            Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
            if (allow) {
                // The permission is granted on the application before the callback runs, so checks
                // made inside the callback already see it.
                shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
            }
            asking.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
            // Clearing the request makes later allow and deny taps ordinary lookups again.
            asking = null;
        }

        private static Dialog dialog() {
            Dialog dialog = ShadowDialog.getLatestDialog();
            // A dismissed dialog counts as none, so a closed dialog is neither searched nor
            // printed.
            return dialog != null && dialog.isShowing() ? dialog : null;
        }

        /**
         * The dialog's root comes first, so a match in a dialog wins over the screen behind it.
         * For a tap without a slash, slash is -1 and both the text and the id name are the whole
         * tap. getIdentifier gives 0 for an unknown name. For example, "btn_agree" returns that
         * view even when it is hidden. "tab1/首页" matches only shown views under tab1, and an
         * unknown id before the slash matches nothing.
         */
        private View find(String tap) {
            List<View> roots = new ArrayList<>();
            if (dialog() != null) {
                roots.add(dialog().getWindow().getDecorView());
            }
            roots.add(screens.peek().get().getWindow().getDecorView());
            // ID/TEXT: the text is looked for only inside the view with that id name.
            int slash = tap.indexOf('/');
            String text = tap.substring(slash + 1);
            int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(slash < 0 ? tap : tap.substring(0, slash), "id", "guess.kowerq.songs");
            for (View root : roots) {
                View found = id != 0 ? root.findViewById(id) : null;
                if (slash < 0 && found != null) {
                    return found;
                }
                for (View view : slash < 0 ? shown(root) : found != null ? shown(found) : List.<View>of()) {
                    if (text.equals(text(view))) {
                        return view;
                    }
                }
            }
            return null;
        }

        /**
         * Depth first in layout order; a view that is not shown hides its whole subtree.
         */
        private static List<View> shown(View view) {
            List<View> views = new ArrayList<>();
            if (view.isShown()) {
                views.add(view);
                if (view instanceof ViewGroup) {
                    for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                        views.addAll(shown(((ViewGroup) view).getChildAt(i)));
                    }
                }
            }
            return views;
        }

        private static String text(View view) {
            CharSequence text = view instanceof TextView ? ((TextView) view).getText()
                    : view instanceof QMUIQQFaceView ? ((QMUIQQFaceView) view).getText() : null;
            // Empty text counts as none, so blank views never match a tap and are left out of the
            // printed lists.
            return text == null || text.length() == 0 ? null : text.toString();
        }

        private static List<String> texts(View root) {
            List<String> texts = new ArrayList<>();
            for (View view : shown(root)) {
                if (text(view) != null) {
                    texts.add(text(view));
                }
            }
            return texts;
        }

        /**
         * The toast line shows the latest toast since the start, so it repeats in later prints
         * until a newer toast replaces it.
         */
        private void print() {
            Activity activity = screens.peek().get();
            System.out.println("screen: " + activity.getClass().getSimpleName());
            System.out.println("texts:  " + texts(activity.getWindow().getDecorView()));
            if (dialog() != null) {
                System.out.println("dialog: " + texts(dialog().getWindow().getDecorView()));
            }
            if (ShadowToast.getTextOfLatestToast() != null) {
                System.out.println("toast:  " + ShadowToast.getTextOfLatestToast());
            }
        }
    }
}
