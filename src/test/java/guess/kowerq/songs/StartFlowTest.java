/*
 * Follows a first launch from the consent dialog through the launcher to the main screen. The
 * config server address points at a closed port, so the launcher's query cannot connect and the
 * flow must still reach the tabs.
 */
package guess.kowerq.songs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import guess.kowerq.songs.activty.LauncherActivity;
import guess.kowerq.songs.activty.StartActivity;
import guess.kowerq.songs.entity.ApiConfig;

import java.net.ServerSocket;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    @Test
    public void firstLaunchAsksConsentThenGoesThroughTheLauncherToTheTabs() throws Exception {
        int closedPort;
        // Binds a free port and closes it at once, so connections to that port are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        ApiConfig.baseUrl = "http://127.0.0.1:" + closedPort + "/m/";

        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        assertTrue(consent.isShowing());
        // Agreeing must start the launcher and finish the start screen.
        consent.findViewById(R.id.btn_agree).performClick();
        Intent launcherIntent = shadowOf(start).getNextStartedActivity();
        assertEquals(LauncherActivity.class.getName(), launcherIntent.getComponent().getClassName());
        assertTrue(start.isFinishing());

        // Each next screen is built from the intent the previous one started.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, launcherIntent).setup().get();
        Intent mainIntent = AppHost.awaitStarted(launcher);
        assertEquals(MainActivity.class.getName(), mainIntent.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, mainIntent).setup().get();
        int[] tabs = {R.id.tab1, R.id.tab2, R.id.tab3, R.id.tab4};
        // Tab labels in the order of the tab ids above.
        String[] titles = {"首页", "金曲猜猜猜", "壁纸", "个人中心"};
        for (int i = 0; i < tabs.length; i++) {
            assertEquals(titles[i], ((TextView) main.findViewById(tabs[i])).getText().toString());
        }
        assertNotNull(main.findViewById(R.id.songs));
    }
}
