// Stand-in for the audio recorder library: AudioRecord to a 16-bit mono WAV file.
package media.audio.record;

import android.media.AudioRecord;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Arrays;

public class AudioRecorder {
    private static final AudioRecorder instance = new AudioRecorder();
    private final Handler main = new Handler(Looper.getMainLooper());
    private String path;
    private RecordConfig cfg;
    private long maxTime;
    private int tickInterval;
    private RecordListener listener;
    private volatile boolean running;

    public static AudioRecorder getInstance() {
        return instance;
    }

    public static class RecordConfig {
        final int audioSource;
        final int sampleRate;
        final int channelConfig;
        final int audioFormat;

        public RecordConfig(int audioSource, int sampleRate, int channelConfig, int audioFormat) {
            this.audioSource = audioSource;
            this.sampleRate = sampleRate;
            this.channelConfig = channelConfig;
            this.audioFormat = audioFormat;
        }
    }

    public void setRecordFilePath(String filePath) {
        path = filePath;
    }

    public void setRecordConfig(RecordConfig config) {
        cfg = config;
    }

    public void setMaxRecordTime(long ms) {
        maxTime = ms;
    }

    public void setTickInterval(int ms) {
        tickInterval = ms;
    }

    public void setRecordListener(RecordListener listener) {
        this.listener = listener;
    }

    // Records on a background thread; a start while recording is ignored.
    public synchronized void start() {
        if (!running) {
            running = true;
            new Thread(this::record, "AudioRecorder").start();
        }
    }

    // Time is counted in samples read (sampleRate per second), not by the clock.
    private void record() {
        RecordListener listener = this.listener;
        long maxSamples = maxTime * cfg.sampleRate / 1000;
        long tickSamples = (long) tickInterval * cfg.sampleRate / 1000;
        AudioRecord record = null;
        try (RandomAccessFile out = new RandomAccessFile(path, "rw")) {
            int minBytes = AudioRecord.getMinBufferSize(cfg.sampleRate, cfg.channelConfig, cfg.audioFormat);
            record = new AudioRecord(cfg.audioSource, cfg.sampleRate, cfg.channelConfig, cfg.audioFormat,
                    Math.max(minBytes, cfg.sampleRate / 5));
            if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                throw new IllegalStateException("AudioRecord could not be initialised");
            }
            out.setLength(0);
            out.write(new byte[44]);
            record.startRecording();
            main.post(listener::onStartRecording);
            short[] buf = new short[cfg.sampleRate / 10];
            ByteBuffer bytes = ByteBuffer.allocate(buf.length * 2).order(ByteOrder.LITTLE_ENDIAN);
            long total = 0;
            long nextTick = tickSamples;
            int n = 0;
            while (total < maxSamples && n >= 0) {
                n = record.read(buf, 0, (int) Math.min(buf.length, maxSamples - total));
                if (n > 0) {
                    bytes.clear();
                    bytes.asShortBuffer().put(buf, 0, n);
                    out.write(bytes.array(), 0, n * 2);
                    total += n;
                    short[] copy = Arrays.copyOf(buf, n);
                    main.post(() -> listener.onRecordData(copy, copy.length));
                }
                for (; tickSamples > 0 && total >= nextTick; nextTick += tickSamples) {
                    int ms = (int) (nextTick * 1000 / cfg.sampleRate);
                    main.post(() -> listener.onRecordTick(ms));
                }
            }
            record.stop();
            main.post(listener::onStopRecording);
            if (n < 0) {
                fail(2, "AudioRecord.read returned " + n);
                return;
            }
            ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
            header.put("RIFF".getBytes()).putInt((int) (36 + total * 2)).put("WAVEfmt ".getBytes());
            header.putInt(16).putShort((short) 1).putShort((short) 1).putInt(cfg.sampleRate).putInt(cfg.sampleRate * 2);
            header.putShort((short) 2).putShort((short) 16).put("data".getBytes()).putInt((int) (total * 2));
            out.seek(0);
            out.write(header.array());
            String saved = path;
            main.post(() -> listener.onFileSaveSuccess(saved));
        } catch (IOException e) {
            fail(3, "cannot write " + path + ": " + e.getMessage());
        } catch (RuntimeException e) {
            fail(1, e.getMessage());
        } finally {
            if (record != null) {
                record.release();
            }
            running = false;
        }
    }

    // Error codes: 1 = AudioRecord not usable, 2 = read() failed, 3 = file not writable.
    private void fail(int code, String message) {
        RecordListener listener = this.listener;
        String failed = path;
        main.post(() -> {
            listener.onRecordError(code, message);
            listener.onFileSaveFailed(failed);
        });
    }
}
