// Stand-in for Material's RippleUtils.sanitizeRippleDrawableColor: a ripple colour, transparent when none is given.
package j5;

import android.content.res.ColorStateList;
import android.graphics.Color;

public final class a_2 {
    public static ColorStateList a(ColorStateList rippleColor) {
        return rippleColor != null ? rippleColor : ColorStateList.valueOf(Color.TRANSPARENT);
    }
}
