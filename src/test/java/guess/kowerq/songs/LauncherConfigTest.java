/*
 * Runs the launcher against a local config server fed from a JSON file, or against a server that
 * always fails. Each run waits until the launcher starts MainActivity, then checks the static
 * AdConfig and AdActivity values the answer left behind. Every launch rewrites ApiConfig.baseUrl
 * and resets adMode and adIntervalMillis to 0, so each assertion reflects only that launch. Ids
 * stored in AdConfig carry over between launches in the same test.
 */
package guess.kowerq.songs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.FrameLayout;

import com.sun.net.httpserver.HttpServer;

import guess.kowerq.songs.activty.LauncherActivity;
import guess.kowerq.songs.ad.AdActivity;
import guess.kowerq.songs.ad.AdConfig;
import guess.kowerq.songs.entity.ApiConfig;

import java.io.File;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ConfigServer;

@RunWith(RobolectricTestRunner.class)
public class LauncherConfigTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Runs the launcher against the config stand-in holding this answer for the key, up to the main screen. */
    private LauncherActivity launch(String key, String answer) throws Exception {
        File data = folder.newFile();
        // The file maps the queried key to the answer: the package name for the first query, the
        // app id once one is known.
        Files.writeString(data.toPath(), "{\"configs\": {\"" + key + "\": " + answer + "}}");
        // Port 0 lets the system choose; start() returns the port actually bound, which goes into
        // the base URL.
        ConfigServer server = new ConfigServer(0, data);
        ApiConfig.baseUrl = "http://127.0.0.1:" + server.start() + "/m/";
        // Resetting both values means a non-zero result after the launch can only come from this
        // answer.
        AdConfig.adMode = 0;
        AdActivity.adIntervalMillis = 0;
        try {
            LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            Intent next = AppHost.awaitStarted(launcher);
            // Every launch, whatever the answer, must end by opening the main screen.
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            return launcher;
        } finally {
            // Stopped even when an assertion fails, so later launches in the same test can start
            // their own server.
            server.stop();
        }
    }

    @Test
    public void theFirstQueryStoresTheIdsThenTheSplashShowsBeforeTheMainScreen() throws Exception {
        // Status "0" alone does not turn ads off in the first query; it only sets the mode to 0.
        LauncherActivity launcher = launch("guess.kowerq.songs", "{\"code\": 200, \"closeAd\": 0, \"vacation\": 2, \"obj\": "
                + "{\"appName\": \"5001121\", \"huawei\": \"887001\", \"vivo\": \"946002\", \"xiaomi\": \"946003\", "
                + "\"oppo\": \"946004\", \"status\": \"0\", \"baidu\": \"3\"}}");
        assertEquals("5001121", AdConfig.getAppId());
        assertEquals("887001", AdConfig.getSplashSlotId());
        assertEquals("946002", AdConfig.getFullScreenVideoSlotId());
        assertEquals("946003", AdConfig.getInterstitialSlotId());
        assertEquals("946004", AdConfig.getBannerSlotId());
        assertFalse(AdConfig.adDisabled);
        assertEquals(0, AdConfig.adMode);
        // With vacation 2 and status "0", the interval is set to 180000 ms, that is 3 minutes.
        assertEquals(180000, AdActivity.adIntervalMillis);
        FrameLayout splash = launcher.findViewById(R.id.splash_container);
        assertNotNull(AppHost.findText(splash, "广告"));
    }

    @Test
    public void theChannelQueryAppliesTheSwitchAndModeRules() throws Exception {
        // With an app id and a splash slot already stored, the launcher queries under the key
        // 5001121 and applies the channel rules.
        AdConfig.setAppId("5001121");
        AdConfig.setSplashSlotId("887001");

        launch("5001121", "{\"code\": 200, \"closeAd\": -1, \"vacation\": 1, \"obj\": {\"vivo\": \"1.2\", \"status\": \"1\"}}");
        assertTrue("closeAd -1: the channel's 1.2 entry turns ads off", AdConfig.adDisabled);
        assertEquals(1, AdConfig.adMode);

        launch("5001121", "{\"code\": 200, \"closeAd\": 1, \"vacation\": 1, \"obj\": {\"status\": \"1\"}}");
        assertTrue("on vivo, closeAd 1 turns ads off", AdConfig.adDisabled);

        launch("5001121", "{\"code\": 200, \"closeAd\": 0, \"vacation\": 1, \"obj\": {\"status\": \"0\", \"vivo\": \"1.2\"}}");
        assertTrue("status 0 with the channel's 1.2 entry turns ads off", AdConfig.adDisabled);
        assertEquals(0, AdConfig.adMode);

        launch("5001121", "{\"code\": 200, \"closeAd\": 0, \"vacation\": 1, \"obj\": {\"status\": \"1\", \"meizu\": \"2\", \"baidu\": \"5\"}}");
        assertFalse(AdConfig.adDisabled);
        assertEquals("meizu 2 wins over the vacation", 2, AdConfig.adMode);
        // Mode 2 here goes with a 300000 ms interval, 5 minutes, against 180000 for the first
        // query.
        assertEquals(300000, AdActivity.adIntervalMillis);

        // Missing obj and a code other than 200 leave only closeAd to decide.
        launch("5001121", "{\"code\": 0, \"closeAd\": 1}");
        assertTrue("a non-200 answer follows closeAd", AdConfig.adDisabled);
    }

    @Test
    public void aFailingServerIsAskedThreeTimesThenTheAppGoesOn() throws Exception {
        AtomicInteger requests = new AtomicInteger();
        // Answers every path with status 500 and no body (length -1), counting each request.
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            requests.incrementAndGet();
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        ApiConfig.baseUrl = "http://127.0.0.1:" + failing.getAddress().getPort() + "/m/";
        try {
            LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            Intent next = AppHost.awaitStarted(launcher);
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            // Exactly three attempts: the launcher retries twice after the first failure, then
            // moves on.
            assertEquals(3, requests.get());
            assertTrue("no splash slot is known, so ads stay off", AdConfig.adDisabled);
        } finally {
            failing.stop(0);
        }
    }
}
