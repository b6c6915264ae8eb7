/*
 * Walks the app's three screens in order, handing each started intent to the next screen. The
 * splash gets an optional link from the launch.link property, and the age screen is answered by
 * the age.answer property. Then the web screen is built, and the stored values and the loaded URL
 * are printed along the way. Each screen is built from the intent the previous one started, so if
 * a screen never starts the next one, next fails with "timed out".
 */
package com.notdoppler.cras.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.TextView;

import com.notdoppler.cras.R;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Starts the app from its launcher under Robolectric and follows each screen it opens (see the
 * README's start command); not part of the normal test run.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {
    /**
     * Waits through BonanzaSplashTest.await, which idles the main looper, until the activity has
     * started something, then takes that intent.
     */
    private static Intent next(Activity activity) throws InterruptedException {
        BonanzaSplashTest.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void run() throws Exception {
        Intent launch = new Intent(RuntimeEnvironment.getApplication(), BonanzaSplash.class);
        String link = System.getProperty("launch.link");
        if (link != null) {
            launch.setData(Uri.parse(link));
        }
        BonanzaSplash splash = Robolectric.buildActivity(BonanzaSplash.class, launch).setup().get();
        Intent toAge = next(splash);
        System.out.println("stored link: " + splash.getSharedPreferences("alldata", 0).getString("alldata", null));

        MenuAgeActivity age = Robolectric.buildActivity(MenuAgeActivity.class, toAge).setup().get();
        // Any value other than "decline", including a missing property, counts as accept.
        boolean accept = !"decline".equals(System.getProperty("age.answer", "accept"));
        System.out.println("age screen: " + ((TextView) age.requireViewById(R.id.question)).getText()
                + " answer: " + (accept ? "accept" : "decline"));
        age.requireViewById(accept ? R.id.accept : R.id.decline).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(age).getLastRequestedPermission();
        // Clears what was started so far, so next returns the intent sent after the permission
        // answer rather than an earlier one.
        shadowOf(age).clearNextStartedActivities();
        // The notification permission is always answered as granted here, whatever the age answer.
        age.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        Intent toWeb = next(age);
        System.out.println("fids821: " + age.getSharedPreferences("alldata", 0).getString("fids821", null));

        AgeOfBonanzaView web = Robolectric.buildActivity(AgeOfBonanzaView.class, toWeb).setup().get();
        System.out.println("web screen loads: " + shadowOf((WebView) web.requireViewById(R.id.webView)).getLastLoadedUrl());
    }
}
