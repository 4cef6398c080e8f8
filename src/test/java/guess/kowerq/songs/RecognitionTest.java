/*
 * Feeds the microphone a generated sine and lets the recognition screen send the recording to a
 * local server. The server answers from a pitch-to-song catalogue. Before each test, the screen's
 * private static endpoint is pointed at that server and both permissions are granted. The helper
 * waits until a toast or a result row appears.
 */
package guess.kowerq.songs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import androidx.recyclerview.widget.RecyclerView;

import guess.kowerq.songs.activty.DisernSongsActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;

import server.RecognitionServer;

@RunWith(RobolectricTestRunner.class)
public class RecognitionTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private RecognitionServer server;

    @Before
    public void startServer() throws Exception {
        File catalogue = folder.newFile();
        // The catalogue maps detected pitches to song names. A 440 Hz tone should come back as
        // 小幸运.
        Files.writeString(catalogue.toPath(), "[{\"pitch\": 262, \"song\": \"茉莉花\"}, {\"pitch\": 440, \"song\": \"小幸运\"}]");
        server = new RecognitionServer(0, "YOUR_API_KEY", catalogue);
        // API_URL is private and static, so it is replaced by reflection before each test. The
        // value stays set for the rest of the class.
        Field url = DisernSongsActivity.class.getDeclaredField("API_URL");
        url.setAccessible(true);
        url.set(null, "http://127.0.0.1:" + server.start() + "/v1/service/v1/qbh");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.MANAGE_EXTERNAL_STORAGE", Manifest.permission.RECORD_AUDIO);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Records what the microphone hears at this pitch (0 for silence) and lets the app send it. */
    private DisernSongsActivity recordTone(double frequency) throws Exception {
        // The phase lives in an array so the anonymous source can keep it between reads, which
        // keeps the sine continuous across buffers.
        double[] phase = {0};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] buffer, int offset, int size, boolean blocking) {
                for (int i = 0; i < size; i++) {
                    // Amplitude 8000 out of 32767. A frequency of 0 never advances the phase, so
                    // every sample is sin(0) = 0, which is silence.
                    buffer[offset + i] = (short) (Math.sin(phase[0]) * 8000);
                    // Assumes 16000 samples per second: at 440 Hz, each sample advances the phase
                    // by 2π·440/16000.
                    phase[0] += 2 * Math.PI * frequency / 16000;
                }
                return size;
            }
        });
        DisernSongsActivity activity = Robolectric.buildActivity(DisernSongsActivity.class).setup().get();
        activity.findViewById(R.id.iv).performClick();
        RecyclerView results = activity.findViewById(R.id.rv);
        // Polls up to 100 times, running 100 ms each time, and stops at the first toast or the
        // first result row.
        for (int i = 0; i < 100 && ShadowToast.getTextOfLatestToast() == null && results.getAdapter().getItemCount() == 0; i++) {
            AppHost.run(100);
        }
        return activity;
    }

    @Test
    public void aToneIsRecordedSentAndItsSongListed() throws Exception {
        DisernSongsActivity activity = recordTone(440);
        AppHost.run(100);
        assertNotNull(AppHost.findText(activity.findViewById(R.id.rv), "小幸运"));
        assertEquals("识别结果如下", ((android.widget.TextView) activity.findViewById(R.id.tv3)).getText().toString());
    }

    @Test
    public void silenceIsNotRecognised() throws Exception {
        recordTone(0);
        assertEquals("没有识别到", ShadowToast.getTextOfLatestToast());
    }
}
