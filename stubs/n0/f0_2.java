// Stand-in for androidx.core.view.ViewCompat's relative padding helpers, handing on to ViewCompat.
package n0;

import android.view.View;

import androidx.core.view.ViewCompat;

public final class f0_2 {
    public static int f(View view) {
        return ViewCompat.getPaddingStart(view);
    }

    public static int e(View view) {
        return ViewCompat.getPaddingEnd(view);
    }

    public static void k(View view, int start, int top, int end, int bottom) {
        ViewCompat.setPaddingRelative(view, start, top, end, bottom);
    }
}
