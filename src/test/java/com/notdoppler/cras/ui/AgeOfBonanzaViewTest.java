/*
 * Drives AgeOfBonanzaView under Robolectric and checks the WebView it builds: the stored link it
 * loads, the settings and clients it installs, and how its chrome client handles progress, popups,
 * camera permission requests, file choosing, downloads and non-web links. Each test starts from a
 * fresh activity whose shared preferences already hold a query string. The handler field is read
 * from the WebView's shadow and called directly, standing in for the web engine. The helpers at
 * the bottom answer the camera dialog, check the next started VIEW intent, and record what a
 * permission request was granted or denied.
 */
package com.notdoppler.cras.ui;

import static android.Manifest.permission.CAMERA;
import static android.webkit.PermissionRequest.RESOURCE_AUDIO_CAPTURE;
import static android.webkit.PermissionRequest.RESOURCE_VIDEO_CAPTURE;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.webkit.PermissionRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import app.referrer.DownloadStartListener;
import app.referrer.WebViewConfigurator;
import app.web.WccViewClient;
import app.web.WebClientHandler;

import com.notdoppler.cras.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AgeOfBonanzaViewTest {
    private AgeOfBonanzaView activity;
    private WebView webView;
    private WebClientHandler handler;

    @Before
    public void start() {
        // The preference must be written before the activity is built, because the page address is
        // read from it during setup.
        RuntimeEnvironment.getApplication().getSharedPreferences("alldata", 0).edit()
                .putString("alldata", "rumpeljd=c1&nvfjd21=r1").commit();
        activity = Robolectric.buildActivity(AgeOfBonanzaView.class).setup().get();
        webView = activity.findViewById(R.id.webView);
        // The cast only works if the activity installs a WebClientHandler as its chrome client.
        // Every later test calls callbacks on this object.
        handler = (WebClientHandler) shadowOf(webView).getWebChromeClient();
    }

    @Test
    public void pageLoadsStoredLinkInConfiguredWebView() {
        // The stored value is joined to the start_address resource with "?", giving start_address
        // followed by ?rumpeljd=c1&nvfjd21=r1.
        assertEquals(activity.getString(R.string.start_address) + "?rumpeljd=c1&nvfjd21=r1", shadowOf(webView).getLastLoadedUrl());
        WebSettings settings = webView.getSettings();
        assertTrue(settings.getJavaScriptEnabled() && settings.getDomStorageEnabled() && settings.supportMultipleWindows());
        // The "; wv" token must be gone from the user agent; configure removes it, as the last
        // test shows.
        assertFalse(settings.getUserAgentString().contains("; wv"));
        assertTrue(shadowOf(webView).getWebViewClient() instanceof WccViewClient);
        assertTrue(shadowOf(webView).getDownloadListener() instanceof DownloadStartListener);
    }

    @Test
    public void progressShowsBarUntilPageIsDone() {
        ProgressBar bar = activity.findViewById(R.id.progressBar);
        // At 40 the bar mirrors the value and stays shown. Reaching 100 hides the bar and leaves
        // the WebView visible.
        handler.onProgressChanged(webView, 40);
        assertEquals(40, bar.getProgress());
        assertEquals(View.VISIBLE, bar.getVisibility());
        handler.onProgressChanged(webView, 100);
        assertEquals(View.GONE, bar.getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());
    }

    @Test
    public void popupOpensConfiguredWebViewOverThePage() {
        FrameLayout container = activity.findViewById(R.id.container);
        // The page receives the new window through the transport in the message, so onCreateWindow
        // must fill it in.
        WebView.WebViewTransport transport = webView.new WebViewTransport();
        assertTrue(handler.onCreateWindow(webView, false, true, Message.obtain(new Handler(Looper.getMainLooper()), 0, transport)));
        // Index 1 means the popup is added after the main WebView in the container, above it,
        // while the main view is set to GONE.
        WebView popup = (WebView) container.getChildAt(1);
        assertSame(popup, transport.getWebView());
        assertEquals(View.GONE, webView.getVisibility());
        // The popup shares this chrome client, so its own progress and popups come back through
        // the same handler.
        assertSame(handler, shadowOf(popup).getWebChromeClient());
        assertTrue(popup.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void cameraRequestGrantedWhenHeldElseAsked() {
        // Each request records only its own grant or denial, so every case needs a separate
        // object.
        Request held = new Request(RESOURCE_VIDEO_CAPTURE), yes = new Request(RESOURCE_VIDEO_CAPTURE), no = new Request(RESOURCE_VIDEO_CAPTURE);
        Request both = new Request(RESOURCE_AUDIO_CAPTURE, RESOURCE_VIDEO_CAPTURE), audio = new Request(RESOURCE_AUDIO_CAPTURE);
        shadowOf(activity.getApplication()).grantPermissions(CAMERA);
        // With CAMERA held, a video-only request is granted all its resources and a mixed request
        // only the video resource. An audio-only request is denied with nothing granted.
        handler.onPermissionRequest(held);
        assertArrayEquals(held.getResources(), held.granted);
        handler.onPermissionRequest(both);
        assertArrayEquals(new String[]{RESOURCE_VIDEO_CAPTURE}, both.granted);
        handler.onPermissionRequest(audio);
        assertTrue(audio.denied && audio.granted == null);
        // Once CAMERA is revoked, the request waits for the system dialog. A grant answer grants
        // the pending request, and a refusal denies it.
        shadowOf(activity.getApplication()).denyPermissions(CAMERA);
        handler.onPermissionRequest(yes);
        answerCamera(PERMISSION_GRANTED);
        assertArrayEquals(yes.getResources(), yes.granted);
        handler.onPermissionRequest(no);
        answerCamera(PERMISSION_DENIED);
        assertTrue(no.denied && no.granted == null);
    }

    @Test
    public void fileChooserGivesPageTheChosenUriOrNull() {
        Uri[][] got = new Uri[1][];
        // The one-slot array lets the lambda keep whatever the page is handed, including null.
        handler.onShowFileChooser(webView, value -> got[0] = value, null);
        // The handler wraps a GET_CONTENT intent for any type inside a chooser intent.
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent content = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_GET_CONTENT, content.getAction());
        assertEquals("*/*", content.getType());
        Uri file = Uri.parse("content://files/1");
        // An OK result carrying a data URI gives the page a one-element array holding that URI.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(file));
        assertArrayEquals(new Uri[]{file}, got[0]);
        handler.onShowFileChooser(webView, value -> got[0] = value, null);
        // A cancelled result with no data gives the page null, overwriting the earlier value.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        assertNull(got[0]);
    }

    @Test
    public void downloadOpensUrlInAnotherAppOrIsLeftWhenNoneCan() {
        // Robolectric resolves any intent by default, so the download URL goes out as a VIEW
        // intent.
        shadowOf(webView).getDownloadListener().onDownloadStart("http://localhost/a.zip", "ua", "", "application/zip", 1);
        assertViewed("http://localhost/a.zip");
        // checkActivities(true) makes intents with no handling activity fail to start. The
        // download and the tel: link are then dropped without an exception, and nothing is
        // started, although the link is still reported as handled.
        shadowOf(activity.getApplication()).checkActivities(true);
        shadowOf(webView).getDownloadListener().onDownloadStart("http://localhost/b.zip", "ua", "", "application/zip", 1);
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "tel:123"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void nonWebLinkGoesToAnotherAppInsteadOfThePage() {
        // http(s) links return false, so the WebView loads them itself. Other schemes return true
        // and are sent out as VIEW intents.
        assertFalse(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "https://localhost/next"));
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, "tel:123"));
        assertViewed("tel:123");
    }

    @Test
    public void configureStripsWebViewMarkFromUserAgentAndListsTheView() {
        // A separate WebView keeps the activity's configured view untouched.
        WebView view = new WebView(activity);
        view.getSettings().setUserAgentString("Mozilla/5.0 (Linux; Android 14; wv) Chrome/120");
        List<View> views = new ArrayList<>();
        WebViewConfigurator.configure(view, handler, new WccViewClient(activity), views);
        // Only the "; wv" token is removed; the rest of the string is kept. configure also appends
        // the view to the given list.
        assertEquals("Mozilla/5.0 (Linux; Android 14) Chrome/120", view.getSettings().getUserAgentString());
        assertEquals(List.of(view), views);
    }

    /**
     * These match PackageManager.PERMISSION_GRANTED (0) and PERMISSION_DENIED (-1).
     */
    private static final int PERMISSION_GRANTED = 0, PERMISSION_DENIED = -1;

    /**
     * Requires that the last permission asked for is CAMERA alone. It then feeds back the answer
     * with the same request code, so the activity can match it to the pending request.
     */
    private void answerCamera(int result) {
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertArrayEquals(new String[]{CAMERA}, asked.requestedPermissions);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{result});
    }

    /**
     * Consumes the next started intent, so repeated calls check different intents. It throws if
     * nothing was started.
     */
    private void assertViewed(String url) {
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse(url), started.getData());
    }

    /**
     * Records the handler's calls without a real engine. granted keeps the array passed to grant,
     * denied becomes true on deny, and the origin is fixed.
     */
    private static final class Request extends PermissionRequest {
        final String[] resources;
        String[] granted;
        boolean denied;

        Request(String... resources) { this.resources = resources; }

        @Override public Uri getOrigin() { return Uri.parse("http://localhost/"); }
        @Override public String[] getResources() { return resources; }
        @Override public void grant(String[] resources) { granted = resources; }
        @Override public void deny() { denied = true; }
    }
}
