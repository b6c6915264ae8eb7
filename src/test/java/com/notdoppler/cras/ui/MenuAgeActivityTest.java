/*
 * Checks the age screen. Either button asks for POST_NOTIFICATIONS, and once that is answered the
 * screen opens AgeOfBonanzaView and stores an id under "fids821". The id is the advertising.id
 * system property on accept, an empty string on decline, and a value starting with "000" on accept
 * without the property. clearSettings removes the property after each test.
 */
package com.notdoppler.cras.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageManager;

import com.notdoppler.cras.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MenuAgeActivityTest {
    @After
    public void clearSettings() {
        System.clearProperty("advertising.id");
    }

    /** Taps the button, answers the permission dialog, and gives what "fids821" holds once the web screen opens. */
    private String answer(int button, int permissionAnswer) throws InterruptedException {
        MenuAgeActivity activity = Robolectric.buildActivity(MenuAgeActivity.class).setup().get();
        activity.requireViewById(button).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals("android.permission.POST_NOTIFICATIONS", request.requestedPermissions[0]);
        // Clears earlier started activities, so the check below sees only what follows the
        // permission answer.
        shadowOf(activity).clearNextStartedActivities();
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {permissionAnswer});
        BonanzaSplashTest.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(AgeOfBonanzaView.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // accepted follows which button was tapped, not how the permission was answered.
        assertEquals(button == R.id.accept, activity.accepted);
        return activity.getSharedPreferences("alldata", Context.MODE_PRIVATE).getString("fids821", null);
    }

    @Test
    public void acceptStoresTheAdvertisingIdAndOpensTheWebScreen() throws Exception {
        System.setProperty("advertising.id", "ad-123");
        assertEquals("ad-123", answer(R.id.accept, PackageManager.PERMISSION_GRANTED));
    }

    @Test
    public void declineStoresNoIdEvenWhenOneIsSet() throws Exception {
        System.setProperty("advertising.id", "ad-123");
        // Decline stores an empty string rather than no value, even though an id is available.
        assertEquals("", answer(R.id.decline, PackageManager.PERMISSION_DENIED));
    }

    @Test
    public void acceptWithoutAdvertisingServiceFallsBackToARandomId() throws Exception {
        // The permission is denied here and an id is still made, so creating it does not wait on a
        // granted notification answer.
        String id = answer(R.id.accept, PackageManager.PERMISSION_DENIED);
        // Only the "000" prefix and a non-empty rest are fixed. The rest varies, so it is not
        // compared.
        assertTrue(id, id.startsWith("000") && id.length() > 3);
    }
}
