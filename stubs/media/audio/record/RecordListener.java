// Stand-in for the audio recorder's listener; calls arrive on the main thread.
package media.audio.record;

public interface RecordListener {

    void onStartRecording();
    void onStopRecording();
    void onRecordTick(int value);
    void onFileSaveSuccess(String filePath);
    void onFileSaveFailed(String filePath);
    void onRecordData(short[] data, int count);
    void onRecordError(int code, String message);
}
