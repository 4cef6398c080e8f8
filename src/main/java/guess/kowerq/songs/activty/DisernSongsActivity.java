/*
 * Records a short microphone clip, uploads it to a song recognition web API and lists the matches.
 * Tapping the image requests storage and audio permissions, then the recorder writes a WAV file;
 * once that file is saved, recognizeSong reads it on a worker thread, POSTs the bytes with signed
 * headers and posts the raw reply through EventBus. data receives that event on the main thread,
 * parses it, and either fills the adapter or shows a toast. recordSeconds is shared between the
 * tick callback and data, which resets it.
 */
package guess.kowerq.songs.activty;

import android.media.AudioFormat;
import android.media.MediaRecorder;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.MediaUtils;

import guess.kowerq.songs.App;
import guess.kowerq.songs.R;
import guess.kowerq.songs.ad.AdActivity;
import guess.kowerq.songs.adapter.SongAdapter;
import guess.kowerq.songs.entity.DataEvent;
import guess.kowerq.songs.entity.TgsqModel;
import guess.kowerq.songs.util.FileUtil;
import guess.kowerq.songs.util.HttpUtil;
import guess.kowerq.songs.util.Md5Util;
import guess.kowerq.songs.util.PermissionUtil;
import guess.kowerq.songs.util.TimeFileNameUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import media.audio.record.AudioRecorder;
import media.audio.record.RecordListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DisernSongsActivity extends AdActivity {
    /**
     * A JVM system property of this name can replace the endpoint; without it the default shown
     * here is used.
     */
    private static  String API_URL = System.getProperty("songs.recognitionUrl", "http://webqbh.xfyun.cn/v1/service/v1/qbh");
    private static  String APP_ID = "YOUR_APP_ID";
    private static  String API_KEY = "YOUR_API_KEY";
    /**
     * These two values are embedded in the JSON that buildHeaders encodes into X-Param.
     */
    private static  String ENGINE_TYPE = "afs";
    private static  String AUDIO_FORMAT = "raw";

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * The recorder comes from a shared singleton, and startRecording replaces its path, config and
     * listener on every run.
     */
    private AudioRecorder recorder;
    private AudioRecorder.RecordConfig recordConfig;
    /**
     * Counts ticks of the current recording; only data resets it, so a recording that never yields
     * a result keeps counting onward in the next one.
     */
    private int recordSeconds = 0;
    SongAdapter resultAdapter;

    /**
     * Builds the request headers: curTime is whole seconds (12345678 ms gives "12345"), the param
     * JSON is Base64-encoded without line breaks, and X-CheckSum is the MD5 of API_KEY + curTime +
     * that Base64 text.
     */
    private static Map<String, String> buildHeaders() {
        String curTime = System.currentTimeMillis() / 1000L + "";
        String param = "{\"aue\":\"" + AUDIO_FORMAT + "\",\"engine_type\":\"" + ENGINE_TYPE + "\"}";

        Map<String, String> header = new HashMap<String, String>();
        try {
            String paramBase64 = Base64.encodeToString(param.getBytes(),
                    Base64.NO_WRAP);
            String checkSum = Md5Util.md5(API_KEY + curTime + paramBase64);
            header.put("X-Param", paramBase64);
            header.put("X-CheckSum", checkSum);
        } catch (Exception e) {
        }
        header.put("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
        header.put("X-CurTime", curTime);
        header.put("X-Appid", APP_ID);
        return header;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_disern;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("听歌识曲");
        topbar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // Recording begins only in onGranted, after both listed permissions are granted.
               PermissionUtil.requestPermissions(activity, new PermissionUtil.PermissionCallback() {
                   @Override
                   public void onGranted() {
                       startRecording();
                   }
               }, "android.permission.MANAGE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO");
            }
        });
        recorder = AudioRecorder.getInstance();
        // 16 kHz mono 16-bit PCM from the microphone; the same config object is reused for every
        // recording.
        recordConfig = new AudioRecorder.RecordConfig(MediaRecorder.AudioSource.MIC, 16000,
                AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        resultAdapter = new SongAdapter();
        rv.setAdapter(resultAdapter);
        // Registration is what lets data receive the results posted from the worker thread.
        EventBus.getDefault().register(this);
    }


    private void onBackClick(View v) {
        finish();
    }

    private void startRecording() {
        // Each recording gets a new timestamp-named file, so earlier clips are not overwritten.
        recorder.setRecordFilePath(getAudioPath());
        recorder.setRecordConfig(recordConfig);
        // The recording stops after 12000 ms, and with a 1000 ms tick onRecordTick fires about
        // once per second, so recordSeconds reaches roughly 12.
        recorder.setMaxRecordTime(1000 * 12);
        recorder.setTickInterval(1000);
        recorder.setRecordListener(recordListener);
        recorder.start();
        tv1.setText("录音中");
    }

    /**
     * Holds the path of the most recently saved recording, set in onFileSaveSuccess.
     */
    public String audioPath = "";

    private RecordListener recordListener = new RecordListener() {
        @Override
        public void onStartRecording() {

        }

        @Override
        public void onStopRecording() {

        }

        @Override
        public void onRecordTick(int value) {
            // Uses its own counter instead of the tick value passed in.
            recordSeconds++;
            tv3.setText("录音中" + recordSeconds + "s");
        }

        @Override
        public void onFileSaveSuccess(String filePath) {
            tv1.setText("识别中");
            audioPath = filePath;
            MediaUtils.scanFile(activity, audioPath);
            // Recognition starts only after the file is saved; the failure callback just shows a
            // toast.
            recognizeSong(audioPath);
            Log.i("8899WebAPI", "onFileSaveSuccess: ----1"+filePath);
        }

        @Override
        public void onFileSaveFailed(String filePath) {
            Toast.makeText(activity, "文件保存失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onRecordData(short[] data, int count) {

        }

        @Override
        public void onRecordError(int code, String message) {

        }
    };

    /**
     * Creates the record directory when it is missing and returns an absolute .wav path named by
     * TimeFileNameUtil.
     */
    private String getAudioPath() {
        File appAudioDir = new File(App.getContext().getRecordDir());
        if (!appAudioDir.exists()) {
            appAudioDir.mkdirs();
        }
        return new File(appAudioDir, TimeFileNameUtil.getTimeFileName() + ".wav").getAbsolutePath();
    }

    public void recognizeSong(String  path) {
        // The upload runs off the main thread because Android forbids network calls there; the
        // reply comes back via EventBus, not as a return value.
        Thread taskThread = new Thread() {
            @Override
            public void run() {
                super.run();
                Map<String, String> header = buildHeaders();
                String result = null;
                // Starts as an empty array, so if reading fails the request still goes out with
                // zero bytes.
                byte[] audioByteArray = new byte[0];
                try {
                    audioByteArray = FileUtil.readFileBytes(path);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // The reply is passed on as-is, whatever HttpUtil returns.
                result = HttpUtil.postData(API_URL, header, audioByteArray);
                System.out.println("WebAPI 接口调用结果：" + result);
                EventBus.getDefault().post(new DataEvent(result));
            }
        };
        taskThread.start();
    }
    /**
     * MAIN thread mode makes this run on the UI thread even though the event is posted from the
     * worker thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void data(DataEvent event){
        // The code field is a string parsed as an int, so a null or non-numeric code throws here.
        TgsqModel model = new Gson().fromJson(event.getData(), TgsqModel.class);
        // Only code 0 fills the list; 10402 and every other code show the same not-recognized
        // toast.
        if(Integer.parseInt(model.getCode()) == 10402){
            Toast.makeText(activity, "没有识别到", Toast.LENGTH_SHORT).show();
        }else {
            if(Integer.parseInt(model.getCode()) == 0){
                resultAdapter.setNewInstance(model.getData());
            }else {
                Toast.makeText(activity, "没有识别到", Toast.LENGTH_SHORT).show();
            }
        }
        // Labels and the counter are reset whatever the outcome, ready for the next recording.
        tv1.setText("识别结果");
        tv3.setText("识别结果如下");
        recordSeconds =0;
    }
}
