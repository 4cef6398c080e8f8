/*
 * Drives the song-guessing screen through the first song group. Setup opens it with type 1 and the
 * title 儿童歌曲 and records every MediaPlayer created, in order, in players. The tests tap option
 * letters to spell an answer and read the level label and dialog texts. They also follow the play
 * button through the players it creates. Level N expects songs.get(N - 1) as its answer, so the
 * tests answer in list order.
 */
package guess.kowerq.songs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import guess.kowerq.songs.activty.GuessActivity;
import guess.kowerq.songs.adapter.AnswerAdapter;
import guess.kowerq.songs.adapter.ChooseAdapter;
import guess.kowerq.songs.entity.DataModel;
import guess.kowerq.songs.util.ChineseNumberUtil;
import guess.kowerq.songs.util.SongRepository;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class GuessActivityTest {

    /**
     * Level one's answer is index 0, level two's is index 1, and so on. theLastLevelShowsTheFinish
     * reaches 关卡八 after size - 1 answers, so it needs this group to hold exactly 8 songs.
     */
    private final List<DataModel> songs = SongRepository.getSongGroup1();
    /**
     * Filled by whichever create listener is set, so the last element is always the newest player.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    private GuessActivity activity;

    @Before
    public void openFirstGroup() {
        // onResume seeks the idle player; a device reports that as an error, which the shadow
        // does only when it emulates the player's states.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
            players.add(player);
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GuessActivity.class)
                .putExtra("type", 1).putExtra("title", "儿童歌曲");
        // setup() takes the activity through create, start and resume, which is where the idle
        // player gets sought.
        activity = Robolectric.buildActivity(GuessActivity.class, intent).setup().get();
    }

    /**
     * Spells text one character at a time, clicking the option whose text is that character. The
     * AppHost.run calls come before the lookup and after the last tap, so the adapter data and the
     * resulting dialog are both in place.
     */
    private void tapOptions(String text) throws InterruptedException {
        AppHost.run(100);
        RecyclerView options = activity.findViewById(R.id.list2);
        List<String> data = ((ChooseAdapter) options.getAdapter()).getData();
        for (char c : text.toCharArray()) {
            // indexOf picks the first matching option, so a repeated character taps the same
            // option again. A character that is not an option gives -1, no view holder and a
            // NullPointerException.
            options.findViewHolderForAdapterPosition(data.indexOf(String.valueOf(c))).itemView.performClick();
        }
        AppHost.run(100);
    }

    private String level() {
        return ((TextView) activity.findViewById(R.id.level)).getText().toString();
    }

    @Test
    public void aRightAnswerOffersTheNextLevel() throws Exception {
        assertEquals("儿童歌曲", AppHost.title(activity));
        assertEquals("关卡一", level());
        // Level one's answer is the first song's title, spelled letter by letter into the slots.
        tapOptions(songs.get(0).getTitle());
        assertNotNull(AppHost.dialogText("回答正确,是否进入下一关？"));
        AppHost.dialogText("确定").performClick();
        assertEquals("关卡二", level());
    }

    @Test
    public void aWrongAnswerShowsTheTipAndClearsTheSlots() throws Exception {
        String title = songs.get(0).getTitle();
        RecyclerView options = activity.findViewById(R.id.list2);
        // Picks the first option that appears nowhere in the title. get() throws if every option
        // is part of the title.
        String wrong = ((ChooseAdapter) options.getAdapter()).getData().stream()
                .filter(option -> !title.contains(option)).findFirst().get();
        // One tap per slot with the same wrong letter: a 4-character title gives 4 taps, which
        // fills the slots and triggers the check.
        tapOptions(wrong.repeat(title.length()));
        assertNotNull(AppHost.dialogText("回答错误"));
        RecyclerView slots = activity.findViewById(R.id.list1);
        for (String slot : ((AnswerAdapter) slots.getAdapter()).getData()) {
            assertEquals("", slot);
        }
    }

    @Test
    public void theLastLevelShowsTheFinish() throws Exception {
        // Answers songs 0 to size - 2 and confirms each time. With 8 songs that is 7 answers,
        // taking the label from 关卡一 to 关卡八.
        for (int i = 0; i < songs.size() - 1; i++) {
            tapOptions(songs.get(i).getTitle());
            AppHost.dialogText("确定").performClick();
        }
        assertEquals("关卡八", level());
        tapOptions(songs.get(songs.size() - 1).getTitle());
        assertNotNull(AppHost.dialogText("恭喜您已通关"));
    }

    @Test
    public void roundNumbersEndWithTheirUnit() {
        assertEquals("一百", ChineseNumberUtil.toChineseNumber(100));
        assertEquals("一千", ChineseNumberUtil.toChineseNumber(1000));
        assertEquals("一萬", ChineseNumberUtil.toChineseNumber(10000));
    }

    @Test
    public void thePlayButtonStartsPausesAndRestartsTheClip() throws Exception {
        // The clip loads only after the tap, as over a network, and the players the taps make
        // fail the test on any call that their state doesn't allow.
        CountDownLatch loading = new CountDownLatch(1);
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            try {
                loading.await();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            // A 30000 ms clip with no preparation delay, returned only once the latch opens.
            return new ShadowMediaPlayer.MediaInfo(30000, 0);
        });
        ShadowMediaPlayer.setCreateListener((player, shadow) -> {
            shadow.setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.ASSERT);
            players.add(player);
        });
        ImageView play = activity.findViewById(R.id.ivbf);
        // The tap must start loading off the test thread. If it loaded synchronously,
        // loading.await() would block before countDown() could ever run.
        play.performClick();
        loading.countDown();
        AppHost.run(300);
        // The player this tap created is the newest one recorded.
        MediaPlayer player = players.get(players.size() - 1);
        assertTrue(player.isPlaying());
        assertEquals(R.mipmap.yp_stop, shadowOf(play.getDrawable()).getCreatedFromResId());

        // The second tap pauses the same player rather than making a new one.
        play.performClick();
        assertFalse(player.isPlaying());
        assertEquals(R.mipmap.yp_start, shadowOf(play.getDrawable()).getCreatedFromResId());

        // The third tap releases the old player, leaving it in END, and starts a fresh player that
        // becomes the last in the list.
        play.performClick();
        AppHost.run(300);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertTrue(players.get(players.size() - 1).isPlaying());
    }

    @Test
    public void aClipThatFailsToLoadClosesTheProgressDialog() throws Exception {
        // Setting this song's clip URL as data source now throws the IOException, so loading
        // fails.
        ShadowMediaPlayer.addException(DataSource.toDataSource(songs.get(0).getMiaoshu()), new IOException("no network"));
        ImageView play = activity.findViewById(R.id.ivbf);
        play.performClick();
        AppHost.run(300);
        // The latest dialog is the progress dialog shown for loading, which the failure must
        // dismiss.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(R.mipmap.yp_start, shadowOf(play.getDrawable()).getCreatedFromResId());
    }
}
