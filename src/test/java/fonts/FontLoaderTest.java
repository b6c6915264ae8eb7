/*
 * Installs a fake font provider app under Robolectric and checks FontLoader.loadTypeface against
 * it. A match loads a typeface in the requested style and caches it by key, and each failure gives
 * its own result code. The package's two signatures are registered in the reverse order of the
 * request's certificate list, so matching must not depend on order. The last test covers two
 * TaskRunnable kinds: one hands a typeface to a TypefaceRequest, the other runs a Callable and
 * posts its result, or null on an exception, through a handler.
 */
package fonts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.Signature;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.provider.FontsContract.Columns;

import callbacks.ResultReceiver;

import fontprovider.FontsProvider;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import model.FontRequest;

import requests.TypefaceRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FontLoaderTest {
    private static final String AUTHORITY = "com.example.fonts";
    private static final String PACKAGE = "com.example.fontapp";
    /**
     * Two certificates; the package's signature array below lists them in reverse.
     */
    private static final List<byte[]> CERTS = Arrays.asList(new byte[] {1, -1}, new byte[] {1, 2});

    private Context context;

    @Before
    public void installFontApp() {
        context = RuntimeEnvironment.getApplication();
        ProviderInfo provider = new ProviderInfo();
        provider.authority = AUTHORITY;
        provider.packageName = PACKAGE;
        provider.name = FontsProvider.class.getName();
        PackageInfo app = new PackageInfo();
        app.packageName = PACKAGE;
        app.providers = new ProviderInfo[] {provider};
        app.signatures = new Signature[] {new Signature(CERTS.get(1)), new Signature(CERTS.get(0))};
        shadowOf(context.getPackageManager()).installPackage(app);
        // Registers FontsProvider under the authority, so queries on it reach the test provider.
        Robolectric.setupContentProvider(FontsProvider.class, AUTHORITY);
    }

    private TypefaceResult load(String key, String authority, String name, List<byte[]> certs) {
        return FontLoader.loadTypeface(key, context, new FontRequest(authority, PACKAGE, name, certs), Typeface.BOLD);
    }

    @Test
    public void loadsAFontFromTheProviderAppOnceAKey() {
        TypefaceResult result = load("lydian", AUTHORITY, "NotoSansLydian", CERTS);
        assertNotNull(result.typeface);
        assertEquals(Typeface.BOLD, result.typeface.getStyle());
        // The second call uses an authority that does not exist and still returns the same
        // typeface, so it is served from the cache under "lydian".
        assertSame(result.typeface, load("lydian", "gone", "NotoSansLydian", CERTS).typeface);
    }

    @Test
    public void failuresGiveTheirResultCodes() {
        // An unknown authority gives -1. A certificate list missing one of the package's two
        // signatures gives -2. An unknown font name gives the provider's FONT_NOT_FOUND code.
        assertEquals(-1, load("a", "unknown.fonts", "NotoSansLydian", CERTS).result);
        assertEquals(-2, load("b", AUTHORITY, "NotoSansLydian", Arrays.asList(new byte[] {1, 2})).result);
        assertEquals(Columns.RESULT_CODE_FONT_NOT_FOUND, load("c", AUTHORITY, "Missing", CERTS).result);
        // A directory at NotoSansLydian.ttf in the cache dir makes loading that font fail with -3
        // and no typeface.
        new File(context.getCacheDir(), "NotoSansLydian.ttf").mkdir();
        TypefaceResult broken = load("d", AUTHORITY, "NotoSansLydian", CERTS);
        assertEquals(-3, broken.result);
        assertNull(broken.typeface);
    }

    @Test
    public void tasksHandOverTheTypefaceAndPostACallablesResult() {
        List<Object> got = new ArrayList<>();
        // Kind 0 passes the typeface to the request's receiver. A request with a null receiver
        // passes nothing on and raises no error.
        new TaskRunnable(null, new TypefaceRequest(got::add), Typeface.SERIF, 0).run();
        new TaskRunnable(null, new TypefaceRequest(null), Typeface.MONOSPACE, 0).run();
        assertEquals(Arrays.asList(Typeface.SERIF), got);
        got.clear();
        Handler handler = new Handler(Looper.getMainLooper());
        // Kind 2 runs the Callable at once but posts its result to the handler, so nothing arrives
        // until the main looper idles. The second task's exception arrives as null.
        new TaskRunnable(handler, (Callable<Object>) () -> "font", (ResultReceiver) got::add, 2).run();
        new TaskRunnable(handler, (Callable<Object>) () -> {
            throw new IOException();
        }, (ResultReceiver) got::add, 2).run();
        assertTrue(got.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("font", null), got);
    }
}
