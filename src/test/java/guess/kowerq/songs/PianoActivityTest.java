/*
 * Presses the piano key labelled A and captures the PCM bytes written to the AudioTrack. It then
 * estimates the tone's frequency by counting zero crossings, expecting about 440 Hz.
 */
package guess.kowerq.songs;

import static org.junit.Assert.assertEquals;

import android.media.AudioTrack;

import guess.kowerq.songs.piano.PianoActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAudioTrack;

@RunWith(RobolectricTestRunner.class)
public class PianoActivityTest {

    @Test
    public void aKeyPlaysItsNotesTone() {
        PianoActivity piano = Robolectric.buildActivity(PianoActivity.class).setup().get();
        List<byte[]> written = new ArrayList<>();
        List<AudioTrack> tracks = new ArrayList<>();
        // Every write to any track is recorded. The test expects exactly one write for a single
        // key press.
        ShadowAudioTrack.addAudioDataListener((track, data, format) -> {
            tracks.add(track);
            written.add(data);
        });

        AppHost.findText(piano.getWindow().getDecorView(), "A").performClick();

        assertEquals(1, written.size());
        assertEquals(AudioTrack.PLAYSTATE_PLAYING, tracks.get(0).getPlayState());
        byte[] pcm = written.get(0);
        int crossings = 0;
        short previous = 0;
        for (int i = 0; i + 1 < pcm.length; i += 2) {
            // Decodes a little-endian 16-bit sample. The low byte is masked to stay unsigned,
            // while the shifted high byte keeps the sign.
            short sample = (short) ((pcm[i] & 0xff) | (pcm[i + 1] << 8));
            // A sine changes sign twice per cycle, so the crossings divided by 2 give the number
            // of cycles.
            if (i > 0 && (previous < 0) != (sample < 0)) {
                crossings++;
            }
            previous = sample;
        }
        // Assumes mono 16-bit at 44100 Hz: 88200 bytes is one second, and 880 crossings in it give
        // 440 Hz, within 5 Hz.
        double seconds = pcm.length / 2 / 44100.0;
        assertEquals(440, crossings / 2 / seconds, 5);
    }
}
