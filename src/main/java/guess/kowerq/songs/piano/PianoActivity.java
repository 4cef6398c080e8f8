/*
 * Builds one button per note, side by side in the keys row. A click synthesises a half-second
 * fading sine at that note's frequency and plays it through a static AudioTrack. Each new note
 * first releases the previous track, so at most one track is held, and onDestroy releases the last
 * one.
 */
package guess.kowerq.songs.piano;

import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.widget.Button;
import android.widget.LinearLayout;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import guess.kowerq.songs.R;
import guess.kowerq.songs.base.BaseActivity;

/**
 * One octave of piano keys, from middle C up to the next C. Each key plays its note's tone, made
 * as PCM samples, through an AudioTrack.
 */
public class PianoActivity extends BaseActivity {

    private static final String[] NOTES = {"C", "D", "E", "F", "G", "A", "B", "C"};
    /**
     * Matched to NOTES by index; both arrays must have the same length.
     */
    private static final double[] FREQUENCIES = {261.63, 293.66, 329.63, 349.23, 392.00, 440.00, 493.88, 523.25};
    private static final int SAMPLE_RATE = 44100;

    private AudioTrack audioTrack;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_piano;
    }

    @Override
    protected void initViews() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle("钢琴");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        LinearLayout keys = findViewById(R.id.keys);
        for (int i = 0; i < NOTES.length; i++) {
            Button key = new Button(this);
            key.setText(NOTES[i]);
            double frequency = FREQUENCIES[i];
            key.setOnClickListener(v -> playTone(frequency));
            // Zero width with weight 1 gives every key an equal share of the row.
            keys.addView(key, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
    }

    /**
     * Half a second of the tone, fading out like a struck string, as 16-bit little-endian PCM.
     */
    private void playTone(double frequency) {
        // Half a second is 22050 samples, and at two bytes each the buffer is 44100 bytes.
        int count = SAMPLE_RATE / 2;
        byte[] pcm = new byte[count * 2];
        for (int i = 0; i < count; i++) {
            // The fade falls linearly from 1 at the first sample to almost 0 at the last.
            double fade = 1.0 - (double) i / count;
            // The peak is 0.8 × 32767 ≈ 26213, so the product never overflows a short.
            short sample = (short) (Math.sin(2 * Math.PI * frequency * i / SAMPLE_RATE) * fade * Short.MAX_VALUE * 0.8);
            // Low byte first, then high byte, gives little-endian order.
            pcm[2 * i] = (byte) sample;
            pcm[2 * i + 1] = (byte) (sample >> 8);
        }
        // Releasing the previous track cuts off a note still sounding.
        releaseTrack();
        // In static mode the buffer size equals the clip, and the whole clip is written before
        // play.
        audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, SAMPLE_RATE, AudioFormat.CHANNEL_OUT_MONO,
                AudioFormat.ENCODING_PCM_16BIT, pcm.length, AudioTrack.MODE_STATIC);
        audioTrack.write(pcm, 0, pcm.length);
        audioTrack.play();
    }

    private void releaseTrack() {
        if (audioTrack != null) {
            audioTrack.release();
            audioTrack = null;
        }
    }

    @Override
    protected void onDestroy() {
        releaseTrack();
        super.onDestroy();
    }
}
