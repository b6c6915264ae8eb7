// Stand-in for androidx.core.view.ViewCompat's private static map of views (read only for its class set-up; the real one
// is private, so it cannot be read from outside).
package viewcompat;

import android.view.View;

import java.util.WeakHashMap;

public final class ViewCompatMap {
    public static final WeakHashMap<View, Object> views = new WeakHashMap<>();
}
