/*
 * Opens the about screen and the video screen directly from intents. It checks their titles, the
 * version label, and that the video player was given the intent's URL and is playing it.
 */
package guess.kowerq.songs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.TextView;

import com.xiao.nicevideoplayer.NiceVideoPlayer;

import guess.kowerq.songs.activty.AboutActivity;
import guess.kowerq.songs.activty.SimplePlayer;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** The screens opened by intent only. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void theAboutScreenShowsTheVersion() {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("关于我们", AppHost.title(about));
        assertEquals("V1.2", ((TextView) about.findViewById(R.id.version)).getText().toString());
    }

    @Test
    public void theVideoScreenPlaysTheUrlItIsGivenUnderItsTitle() throws Exception {
        String url = "http://127.0.0.1/video/lesson.mp4";
        // Registers a 60000 ms clip for this URL, so preparing it succeeds without any network.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SimplePlayer.class)
                .putExtra("rawId", url).putExtra("title", "几何题讲解");
        SimplePlayer player = Robolectric.buildActivity(SimplePlayer.class, intent).setup().get();
        AppHost.run(100);

        assertEquals("几何题讲解", AppHost.title(player));
        NiceVideoPlayer video = player.findViewById(R.id.video_player);
        assertNotNull(AppHost.findText(video, "几何题讲解"));
        // NiceVideoPlayer keeps its MediaPlayer in a private field, read here by reflection.
        Field field = NiceVideoPlayer.class.getDeclaredField("mediaPlayer");
        field.setAccessible(true);
        MediaPlayer mediaPlayer = (MediaPlayer) field.get(video);
        assertEquals(DataSource.toDataSource(url), shadowOf(mediaPlayer).getDataSource());
        assertTrue(mediaPlayer.isPlaying());
    }
}
