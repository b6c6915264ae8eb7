// Stand-in for androidx.core.graphics.drawable.DrawableCompat's tint setters, handing on to DrawableCompat.
package g0;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

public final class b_2 {
    public static void g(Drawable drawable, int tint) {
        DrawableCompat.setTint(drawable, tint);
    }

    public static void h(Drawable drawable, ColorStateList tint) {
        DrawableCompat.setTintList(drawable, tint);
    }

    public static void i(Drawable drawable, PorterDuff.Mode mode) {
        DrawableCompat.setTintMode(drawable, mode);
    }
}
