// Stand-in for androidx.core.view.ViewCompat's static map of views (read only for its class set-up).
package n0;

import android.view.View;

import java.util.WeakHashMap;

public final class v0_2 {
    public static final WeakHashMap<View, Object> a = new WeakHashMap<>();
}
