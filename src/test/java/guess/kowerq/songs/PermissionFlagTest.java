/*
 * Checks that the songs button follows the latest permission result. After a denial, the button
 * shows a toast and opens nothing. Once both permissions are granted and requested again, the same
 * button opens recognition.
 */
package guess.kowerq.songs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import guess.kowerq.songs.activty.DisernSongsActivity;
import guess.kowerq.songs.ad.AdConfig;
import guess.kowerq.songs.util.PermissionUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PermissionFlagTest {

    /**
     * The result array given at onRequestPermissionsResult must match this order and length.
     */
    private static final String[] PERMISSIONS = {"android.permission.MANAGE_EXTERNAL_STORAGE", Manifest.permission.RECORD_AUDIO};

    @Test
    public void aGrantAfterADenialLetsTheSongsButtonOpenRecognition() throws Exception {
        AdConfig.adMode = 0;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        PermissionUtil.requestPermissions(main, null, PERMISSIONS);
        AppHost.run(100);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // Both permissions are answered as denied, through the activity's own result callback.
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Clears anything started earlier, so the null check only sees what the click starts.
        shadowOf(main).clearNextStartedActivities();
        AppHost.click(main.findViewById(R.id.songs));
        AppHost.run(100);
        assertEquals("相关权限被拒绝，无法使用此功能，请到设置界面开启相关权限", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        // The second request runs with both permissions already granted, and the button is
        // expected to open recognition afterwards.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PERMISSIONS);
        PermissionUtil.requestPermissions(main, null, PERMISSIONS);
        AppHost.click(main.findViewById(R.id.songs));
        Intent next = AppHost.awaitStarted(main);
        assertEquals(DisernSongsActivity.class.getName(), next.getComponent().getClassName());
    }
}
