/*
 * Checks the link BonanzaSplash stores under "alldata" before it opens the age screen. The link is
 * an optional rumpeljd part from the intent's data or a graph endpoint, then sub1=app, then the
 * install referrer after nvfjd21=. The install.referrer and graph.url system properties supply the
 * referrer and the graph address, and clearSettings removes them so one test's values don't reach
 * the next. The last test drives ReferrerStateListener directly for the setup-finished and
 * disconnect paths.
 */
package com.notdoppler.cras.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import app.referrer.ReferrerLinkAction;
import app.referrer.ReferrerStateListener;

import com.sun.net.httpserver.HttpServer;

import installreferrer.InstallReferrerClientWrapper;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import model.ReferrerData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BonanzaSplashTest {
    @After
    public void clearSettings() {
        System.clearProperty("install.referrer");
        System.clearProperty("graph.url");
    }

    /** Idles the main looper until the condition holds (work also runs on background threads). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds. The sleep gives background threads time
        // to post their work to the main looper.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    static String storedLink() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("alldata", Context.MODE_PRIVATE).getString("alldata", null);
    }

    /**
     * Requires that the splash starts MenuAgeActivity and is finishing; any other outcome fails
     * the test.
     */
    private BonanzaSplash start(String link) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BonanzaSplash.class);
        if (link != null) {
            intent.setData(Uri.parse(link));
        }
        BonanzaSplash splash = Robolectric.buildActivity(BonanzaSplash.class, intent).setup().get();
        await(() -> shadowOf(splash).peekNextStartedActivity() != null);
        assertEquals(MenuAgeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        return splash;
    }

    @Test
    public void storesCampaignSuffixAndReferrerThenOpensTheAgeScreen() throws Exception {
        System.setProperty("install.referrer", "utm_source=ads");
        start("https://spring.example/x");
        // The intent link loses its scheme, leaving host and path after rumpeljd=, followed by
        // sub1=app and the referrer.
        assertEquals("rumpeljd=spring.example/x&sub1=app&nvfjd21=utm_source=ads", storedLink());
    }

    @Test
    public void withoutCampaignOrReferrerTheLinkHasOnlyTheSuffix() throws Exception {
        start(null);
        // With no link, the rumpeljd part is left out entirely and the referrer slot stays empty.
        assertEquals("sub1=app&nvfjd21=", storedLink());
    }

    @Test
    public void graphLinkComesBeforeTheIntentLink() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below for graph.url.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The applink_args value is itself a JSON string holding target_url, so it is escaped
            // twice.
            byte[] body = "{\"applink_args\":\"{\\\"target_url\\\":\\\"https://graph.example/deal\\\"}\",\"click_time\":5}"
                    .getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            System.setProperty("graph.url", "http://127.0.0.1:" + server.getAddress().getPort());
            start("https://spring.example/x");
            // The graph target replaces the intent's link and also loses its scheme.
            assertEquals("rumpeljd=graph.example/deal&sub1=app&nvfjd21=", storedLink());
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void failedReferrerGivesAnEmptyOneAndADisconnectReconnects() throws Exception {
        BonanzaSplash splash = Robolectric.buildActivity(BonanzaSplash.class).get();
        ReferrerData state = new ReferrerData();
        InstallReferrerClientWrapper client = new InstallReferrerClientWrapper();
        ReferrerStateListener listener = new ReferrerStateListener(state, client, new ReferrerLinkAction(state, "c", "s", splash, splash));
        // No install.referrer is set, so nvfjd21 is empty. The two strings given to
        // ReferrerLinkAction appear as rumpeljd=c&s, with no sub1 part.
        listener.onInstallReferrerSetupFinished(0);
        assertEquals("rumpeljd=c&s&nvfjd21=", storedLink());
        System.setProperty("install.referrer", "r");
        // A disconnect makes the listener fetch the referrer again, and the rewritten link now
        // ends with r.
        listener.onInstallReferrerServiceDisconnected();
        assertEquals("rumpeljd=c&s&nvfjd21=r", storedLink());
    }
}
