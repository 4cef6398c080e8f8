/*
 * Opens the settings tab of the main screen and exercises the personalised-ads toggle, the
 * feedback form and the user agreement. The icon, the AdSdkHelper flag and the toast are checked
 * together. The feedback and agreement screens are built from the intents the settings tab
 * started.
 */
package guess.kowerq.songs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;

import guess.kowerq.songs.activty.FeedbackActivity;
import guess.kowerq.songs.activty.PrivacyActivity;
import guess.kowerq.songs.ad.AdSdkHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    /**
     * Builds the main screen and switches to the fourth tab, where the settings controls live.
     */
    private static MainActivity settingsTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tab4).performClick();
        return main;
    }

    @Test
    public void thePersonalisedAdsToggleFlipsItsIconStateAndToast() {
        MainActivity main = settingsTab();
        ImageView toggle = main.findViewById(R.id.qib_user_notice);
        // The toggle starts in the open state.
        assertEquals(R.mipmap.icon_set_notice_open, shadowOf(toggle.getDrawable()).getCreatedFromResId());

        AppHost.click(toggle);
        assertEquals(R.mipmap.icon_set_notice_close, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        assertFalse(AdSdkHelper.isAdNoticeOpen());
        assertEquals("个性化推荐已关闭", ShadowToast.getTextOfLatestToast());

        AppHost.click(toggle);
        assertEquals(R.mipmap.icon_set_notice_open, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        assertTrue(AdSdkHelper.isAdNoticeOpen());
        assertEquals("个性化推荐已开启", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackNeedsTextThenIsSubmittedAndCloses() {
        MainActivity main = settingsTab();
        AppHost.click(main.findViewById(R.id.feedback));
        // Building from the started intent keeps whatever extras the settings tab put on it.
        Intent intent = shadowOf(main).getNextStartedActivity();
        FeedbackActivity feedback = Robolectric.buildActivity(FeedbackActivity.class, intent).setup().get();
        assertEquals("问题反馈", AppHost.title(feedback));

        // An empty submission only shows the prompt and leaves the screen open.
        AppHost.click(feedback.findViewById(R.id.btnSubmit));
        assertEquals("请输入您的反馈建议", ShadowToast.getTextOfLatestToast());
        assertFalse(feedback.isFinishing());

        ((EditText) feedback.findViewById(R.id.etContent)).setText("希望多加一些粤语歌");
        AppHost.click(feedback.findViewById(R.id.btnSubmit));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void theUserAgreementLoadsTheBundledPage() {
        MainActivity main = settingsTab();
        AppHost.click(main.findViewById(R.id.policy));
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The policy button opens the same PrivacyActivity as the privacy policy, but its intent
        // selects the user agreement, which loads the bundled asset page.
        PrivacyActivity agreement = Robolectric.buildActivity(PrivacyActivity.class, intent).setup().get();
        assertEquals("用户协议", AppHost.title(agreement));
        assertEquals("file:///android_asset/user_agreement.html", shadowOf((android.webkit.WebView) agreement.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
