/*
 * Tests the consent dialog StartActivity shows. The first test checks that each link starts
 * PrivacyActivity with the right type and that refusing finishes the activity without starting
 * anything. The second test agrees once and then checks that a later launch shows no dialog,
 * starts LauncherActivity and finishes.
 */
package guess.kowerq.songs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import guess.kowerq.songs.activty.LauncherActivity;
import guess.kowerq.songs.activty.PrivacyActivity;
import guess.kowerq.songs.activty.StartActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ConsentTest {

    @Test
    public void theDialogLinksBothTextsAndRefusingClosesWithoutTheLauncher() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        Dialog consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.tv_agreement).performClick();
        // getNextStartedActivity takes the intent off the queue, so each call sees the next start.
        Intent agreement = shadowOf(start).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), agreement.getComponent().getClassName());
        assertEquals(1, agreement.getIntExtra("type", -1));
        consent.findViewById(R.id.tv_privacy).performClick();
        assertEquals(0, shadowOf(start).getNextStartedActivity().getIntExtra("type", -1));

        consent.findViewById(R.id.btn_refuse).performClick();
        assertTrue(start.isFinishing());
        // Both link intents were already taken, so null here proves refusing started nothing.
        assertNull(shadowOf(start).getNextStartedActivity());
    }

    @Test
    public void onceAcceptedLaterLaunchesGoStraightToTheLauncher() {
        StartActivity first = Robolectric.buildActivity(StartActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_agree).performClick();
        // Dropping the first launch's intents means the check below sees only what the later
        // launch starts.
        shadowOf(first).clearNextStartedActivities();
        // Resetting the latest dialog means the null below proves the second launch made no
        // dialog.
        ShadowDialog.reset();

        // This launch runs in the same test, so the agreement stored by the first launch is still
        // there.
        StartActivity later = Robolectric.buildActivity(StartActivity.class).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(LauncherActivity.class.getName(), shadowOf(later).getNextStartedActivity().getComponent().getClassName());
        assertTrue(later.isFinishing());
    }
}
