/*
 * Runs one song-guessing game: a song group chosen by the launching intent is played level by
 * level, the player fills a row of answer slots by tapping characters from a grid, and a full row
 * is compared with the song's title. initViews wires the views, then setupRecyclerViews creates
 * both adapters before loadSongs and loadLevel fill them, so the adapters must exist before any
 * level loads. levelIndex, answer, answerSlots and answerIndex are shared state that loadLevel
 * rebuilds for each level. A single MediaPlayer field is replaced on each play and is also paused,
 * sought and released by the lifecycle methods.
 */
package guess.kowerq.songs.activty;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import guess.kowerq.songs.R;
import guess.kowerq.songs.ad.AdActivity;
import guess.kowerq.songs.adapter.AnswerAdapter;
import guess.kowerq.songs.adapter.ChooseAdapter;
import guess.kowerq.songs.decoration.GridSpacingDecoration;
import guess.kowerq.songs.entity.DataModel;
import guess.kowerq.songs.util.ChineseNumberUtil;
import guess.kowerq.songs.util.SongRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GuessActivity extends AdActivity {
    /**
     * Saved by onPause and restored by onResume through seekTo; it starts at 0 and is written only
     * when the player was playing at pause time.
     */
    private int playPosition = 0; // 播放的位置
    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.list2)
    RecyclerView list2;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.level)
    TextView level;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.ivbf)
    ImageView ivbf;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    /**
     * Title of currentSong; its length sets both the number of answer slots and the span count of
     * the answer grid.
     */
    private String answer;
    private AnswerAdapter answerAdapter;
    private ChooseAdapter optionAdapter;
    /**
     * One entry per character of the answer, holding "" until filled; resetAnswerSlots replaces it
     * with a new list.
     */
    private List<String> answerSlots;
    private List<DataModel> songList;
    /**
     * Created up front so that the isPlaying checks in the play button and onPause work before any
     * song has been played; playAudio later releases and replaces it.
     */
    private MediaPlayer mediaPlayer = new MediaPlayer();
    /**
     * Index of the next answer slot to fill; goes back to 0 after every full attempt.
     */
    private int answerIndex = 0;
    /**
     * Zero-based position of currentSong in songList; the level label shows levelIndex + 1.
     */
    private int levelIndex = 0;
    private DataModel currentSong;

    private void setupRecyclerViews() {
        answerAdapter = new AnswerAdapter(null);
        list1.setAdapter(answerAdapter);

        optionAdapter = new ChooseAdapter(null);
        // Options are shown five to a row, so the 20 options built in setupOptions fill four rows.
        list2.setLayoutManager(new GridLayoutManager(activity, 5));
        list2.addItemDecoration(new GridSpacingDecoration(5, QMUIDisplayHelper.dp2px(activity, 12), QMUIDisplayHelper.dp2px(activity, 24)));
        list2.setAdapter(optionAdapter);

        // Must run after both adapters are created, because loading a level fills them.
        loadSongs();
    }

    private void setupPlayButton() {
        ivbf.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausing keeps the same player, but the next tap goes through playAudio, so
                // playback begins again from the start rather than from the paused position.
                if (mediaPlayer.isPlaying()) {
                    ivbf.setImageResource(R.mipmap.yp_start);
                    mediaPlayer.pause();
                } else {
                    // Every tap while not playing goes through playAudio, which builds a fresh
                    // player for currentSong and starts it once it is prepared.
                    playAudio(currentSong.getMiaoshu());
                    ivbf.setImageResource(R.mipmap.yp_stop);
                }
            }
        });
    }

    /**
     * Places the tapped character into the next empty slot and, once every slot is filled, joins
     * the slots in the shared buffer and compares the result with the title.
     */
    private void onOptionClicked(StringBuffer buffer, BaseQuickAdapter adapter, View view, int position) {
        String selected = optionAdapter.getItem(position);
        // Options are never removed from the grid, so one character can be tapped more than once.
        // Example: for a two-character title the first tap fills slot 0, the second fills slot 1
        // and leaves answerIndex at 2, which triggers the check below.
        answerSlots.set(answerIndex++, selected);
        answerAdapter.setNewInstance(answerSlots);
        answerAdapter.notifyDataSetChanged();

        if (answerIndex == answer.length()) {
            for (String slot : answerSlots) {
                buffer.append(slot);
            }
            // On a match the filled slots stay visible; the next-level dialog's choices either
            // reset them or load a new level.
            if (buffer.toString().equals(answer)) {
                showNextLevelDialog();
            } else {
                // The wrong-answer tip and the slot reset are posted so they run after the current
                // click handling finishes.
                img.post(new Runnable() {
                    @Override
                    public void run() {
                        showTip(list1, "回答错误");
                        resetAnswerSlots();
                    }
                });
            }
            // Reset on both outcomes, and the buffer is emptied because the same buffer instance
            // serves every attempt of this level.
            answerIndex = 0;
            buffer.delete(0, buffer.length());
        }
    }

    private void loadLevel() {
        // Example: levelIndex 0 shows the Chinese form of 1.
        level.setText("关卡" + ChineseNumberUtil.toChineseNumber(levelIndex + 1));
        answer = currentSong.getTitle();
        resetAnswerSlots();
        setupOptions();
    }

    /* 加载数据 */
    private void loadSongs() {
        // Each value 1 to 7 selects one repository group; start() is what puts this value into the
        // intent.
        switch (getIntent().getIntExtra("type", 0)) { // 获取传过来参数
            case 1:
                songList = SongRepository.getSongGroup1();
                break;
            case 2:
                songList = SongRepository.getSongGroup2();
                break;
            case 3:
                songList = SongRepository.getSongGroup3();
                break;
            case 4:
                songList = SongRepository.getSongGroup4();
                break;
            case 5:
                songList = SongRepository.getSongGroup5();
                break;
            case 6:
                songList = SongRepository.getSongGroup6();
                break;
            case 7:
                songList = SongRepository.getSongGroup7();
                break;
        }
        // The game begins at the first song of the group, matching levelIndex 0.
        currentSong = songList.get(0);
        loadLevel();
    }

    /** 清空数据 */
    private void resetAnswerSlots() {
        answerSlots = new ArrayList<>();
        for (int i = 0; i < answer.length(); i++) {
            answerSlots.add("");
        }
        // The span count equals the answer length so all slots sit in one row.
        list1.setLayoutManager(new GridLayoutManager(activity, answer.length()));
        answerAdapter.setNewInstance(answerSlots);
    }

    private void setupOptions() {
        List<String> options = new ArrayList<>();

        List<String> fillers = new ArrayList<>();
        // Splitting on an empty pattern yields one string per char; the isEmpty check drops any
        // empty piece so only real characters become options.
        String[] ans = answer.trim().split("");
        for (String s : ans) {
            if (!TextUtils.isEmpty(s)) {
                options.add(s);
            }
        }
        // Newline-separated single characters used as distractor options.
        String[] arr = "的\n一\n是\n在\n不\n了\n有\n和\n人\n这\n中\n大\n为\n上\n个\n国\n我\n以\n要\n他\n时\n来\n用\n们\n生\n到\n作\n地\n于\n出\n就\n分\n对\n成\n会\n可\n主\n发\n年\n动\n同\n工\n也\n能\n下\n过\n子\n说\n产\n种\n面\n而\n方\n后\n多\n定\n行\n学\n法\n所\n民\n得\n经\n十\n三\n之\n进\n着\n等\n部\n度\n家\n电\n力\n里\n如\n水\n化\n高\n自\n二\n理\n起\n小\n物\n现\n实\n加\n量\n都\n两\n体\n制\n机\n当\n使\n点\n从\n业\n本\n去\n把\n性\n好\n应\n开\n它\n合\n还\n因\n由\n其\n些\n然\n前\n外\n天\n政\n四\n日\n那\n社\n义\n事\n平\n形\n相\n全\n表\n间\n样\n与\n关\n各\n重\n新\n线\n内\n数\n正\n心\n反\n你\n明\n看\n原\n又\n么\n利\n比\n或\n但\n质\n气\n第\n向\n道\n命\n此\n变\n条\n只\n没\n结\n解\n问\n意\n建\n月\n公\n无\n系\n军\n很\n情\n者\n最\n立\n代\n想\n已\n通\n并\n提\n直\n题\n党\n程\n展\n五\n果\n料\n象\n员\n革\n位\n入\n常\n文\n总\n次\n品\n式\n活\n设\n及\n管\n特\n件\n长\n求\n老\n头\n基\n资\n边\n流\n路\n级\n少\n图\n山\n统\n接\n知\n较\n将\n组\n见\n计\n别\n她\n手\n角\n期\n根\n论\n运\n农\n指\n几\n九\n区\n强\n放\n决\n西\n被\n干\n做\n必\n战\n先\n回\n则\n任\n取\n据\n处\n队\n南\n给\n色\n光\n门\n即\n保\n治\n北\n造\n百\n规\n热\n领\n七\n海\n口\n东\n导\n器\n压\n志\n世\n金\n增\n争\n济\n阶\n油\n思\n术\n极\n交\n受\n联\n什\n认\n六\n共\n权\n收\n证\n改\n清\n己\n美\n再\n采\n转\n更\n单\n风\n切\n打\n白\n教\n速\n花\n带\n安\n场\n身\n车\n例\n真\n务\n具\n万\n每\n目\n至\n达\n走\n积\n示\n议\n声\n报\n斗\n完\n类\n八\n离\n华\n名\n确\n才\n科\n张\n信\n马\n节\n话\n米\n整\n空\n元\n况\n今\n集\n温\n传\n土\n许\n步\n群\n广\n石\n记\n需\n段\n研\n界\n拉\n林\n律\n叫\n且\n究\n观\n越\n织\n装\n影\n算\n低\n持\n音\n众\n书\n布\n复\n容\n儿\n须\n际\n商\n非\n验\n连\n断\n深\n难\n近\n矿\n千\n周\n委\n素\n技\n备\n半\n办\n青\n省\n列\n习\n响\n约\n支\n般\n史\n感\n劳\n便\n团\n往\n酸\n历\n市\n克\n何\n除\n消\n构\n府\n称\n太\n准\n精\n值\n号\n率\n族\n维\n划\n选\n标\n写\n存\n候\n毛\n亲\n快\n效\n斯\n院\n查\n江\n型\n眼\n王\n按\n格\n养\n易\n置\n派\n层\n片\n始\n却\n专\n状\n育\n厂\n京\n识\n适\n属\n圆\n包\n火\n住\n调\n满\n县\n局\n照\n参\n红\n细\n引\n听\n该\n冯\n价\n严\n龙\n飞".split("\n");
        for (String s : arr) {
            fillers.add(s);
        }
        // Shuffled on every level so different distractors are drawn each time.
        Collections.shuffle(fillers);
        for (String s : fillers) {
            // The comparison is with the whole title, so a distractor is skipped only for a
            // one-character title, and a distractor equal to one of the title's characters can
            // still be added. Example: a four-character title takes 16 distractors to reach 20.
            if (!s.equals(answer)) options.add(s);
            if (options.size() == 20) break;
        }

        // Shuffled again so the title's characters are not grouped at the front.
        Collections.shuffle(options);

        // A new buffer for each level, captured by the click listener; replacing the listener each
        // level also replaces the buffer.
        StringBuffer buffer = new StringBuffer();
        optionAdapter.setNewInstance(options);
        optionAdapter.setOnItemClickListener((adapter, view, position) -> {
            onOptionClicked(buffer, adapter, view, position);
        });
    }

    /** 进入下一关 */
    private void nextLevel() {
        // Advances levelIndex before reading the song; showNextLevelDialog calls this only while
        // levelIndex is below the last index, so the get stays in range.
        currentSong = songList.get(++levelIndex);
        loadLevel();
    }

    /* 播放 */
    private void playAudio(String url) {

        // 停止并释放之前的资源
        if (mediaPlayer != null) {
            // Releasing frees the previous player; the field is pointed at a fresh instance just
            // below.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
        }

        // Dismissed from onPrepared, or once loading fails.
        showProgressDialog("");
        // 创建新的MediaPlayer实例
        mediaPlayer = new MediaPlayer();

        try {
            // prepare() blocks while the source loads, so it runs on a worker thread; the thread
            // reads the mediaPlayer field when it runs, and on failure it returns to the UI thread
            // to close the progress dialog and restore the play icon.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        mediaPlayer.reset();
                        mediaPlayer.setDataSource(url);
                        mediaPlayer.prepare();
                    } catch (Exception e) {
                        e.printStackTrace();
                        runOnUiThread(() -> {
                            dismissProgressDialog();
                            ivbf.setImageResource(R.mipmap.yp_start);
                        });
                    }
                }
            }).start();

            // 设置准备监听器
            mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                // These listeners are attached on the UI thread right after the worker thread is
                // started.
                @Override
                public void onPrepared(MediaPlayer mp) {
                    // 音频准备好后开始播放
                    mp.start();
                    ivbf.setImageResource(R.mipmap.yp_stop);
                    dismissProgressDialog();
                }
            });

            // When the song ends by itself the icon returns to play, so the next tap builds a new
            // player.
            mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    ivbf.setImageResource(R.mipmap.yp_start);
                }
            });
        } catch (Exception e) {
            // Catches failures while starting the thread or attaching listeners; errors from
            // loading the source are handled inside the thread.
            e.printStackTrace();
            dismissProgressDialog();
        }
    }

    /**
     * Shown when the last level is solved: cancel clears the slots and stays on the final level,
     * confirm closes the activity.
     */
    private void showFinishDialog() {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(activity);
        builder.setMessage("恭喜您已通关");
        builder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                resetAnswerSlots();
                dialog.dismiss();
            }
        });
        builder.addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                finish();
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private void showNextLevelDialog() {
        // Example: with 10 songs, solving indexes 0 to 8 offers the next level and solving index 9
        // shows the finish dialog.
        if (levelIndex < songList.size() - 1) {
            QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(activity);
            builder.setMessage("回答正确,是否进入下一关？");
            builder.addAction("取消", new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    resetAnswerSlots();
                    dialog.dismiss();
                }
            });
            builder.addAction(0, "确定", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                @Override
                public void onClick(QMUIDialog dialog, int index) {
                    // nextLevel rebuilds slots and options; the player is stopped so the previous
                    // song does not keep playing over the new level.
                    nextLevel();
                    mediaPlayer.stop();
                    ivbf.setImageResource(R.mipmap.yp_start);
                    dialog.dismiss();
                }
            });
            builder.show();
        } else {
            showFinishDialog();
        }
    }

    /**
     * Launch helper; "type" picks the song group in loadSongs and "title" becomes the top bar
     * title in initViews.
     */
    public static void start(Context context, int position, String title) {
        Intent intent = new Intent(context, GuessActivity.class);
        intent.putExtra("type", position);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guess;
    }

    @Override
    protected void initViews() {
        String title = getIntent().getStringExtra("title");
        topbar.setTitle(title);
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        maybeShowAds(bannerView, findViewById(R.id.bannerView2));
        // Also loads the first level, which sets the currentSong that the play button reads.
        setupRecyclerViews();
        setupPlayButton();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops and releases the player when the activity is destroyed.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }

    @Override
    protected void onPause() {
        // Saves the position and switches both icons only when audio is playing, so a paused or
        // idle player leaves playPosition unchanged.
        if (mediaPlayer.isPlaying()) {
            playPosition = mediaPlayer.getCurrentPosition();
            ivbf.setImageResource(R.mipmap.yp_start);
            img.setImageResource(R.mipmap.yp_jt);
            mediaPlayer.pause();
        }
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Seeks the current player back to the saved position; since playPosition is saved only
        // from a playing player, a fresh activity seeks to 0.
        mediaPlayer.seekTo(playPosition);
    }
}
