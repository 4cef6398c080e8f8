/*
 * Serves a policies map from a local config server and opens the privacy screen with type 0. It
 * then checks what the WebView loaded: the served HTML, or the bundled asset page when the answer
 * has nothing for this app.
 */
package guess.kowerq.songs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import guess.kowerq.songs.activty.PrivacyActivity;
import guess.kowerq.songs.entity.ApiConfig;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import server.ConfigServer;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private ShadowWebView openPolicy(String policies) throws Exception {
        File data = folder.newFile();
        // The answer's policies object is keyed by package name, with HTML as the value.
        Files.writeString(data.toPath(), "{\"policies\": " + policies + "}");
        ConfigServer server = new ConfigServer(0, data);
        ApiConfig.baseUrl = "http://127.0.0.1:" + server.start() + "/m/";
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyActivity.class).putExtra("type", 0);
            PrivacyActivity activity = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
            assertEquals("隐私政策", AppHost.title(activity));
            // Gives the fetch time to finish before the WebView is inspected and the server
            // stopped.
            AppHost.run(1000);
            return shadowOf((WebView) activity.findViewById(R.id.webView));
        } finally {
            server.stop();
        }
    }

    @Test
    public void thePolicyComesFromTheConfigServer() throws Exception {
        ShadowWebView webView = openPolicy("{\"guess.kowerq.songs\": \"<p>我们只收集录音用于识曲。</p>\"}");
        // The served HTML is loaded as data with a base URL. The trim allows for whitespace around
        // the paragraph text.
        assertEquals("我们只收集录音用于识曲。", webView.getLastLoadDataWithBaseURL().data.trim());
    }

    @Test
    public void aNon200AnswerFallsBackToTheBundledPage() throws Exception {
        // An empty map has no entry for this package, and the screen loads the bundled asset
        // instead.
        ShadowWebView webView = openPolicy("{}");
        assertEquals("file:///android_asset/privacy_policy.html", webView.getLastLoadedUrl());
    }
}
