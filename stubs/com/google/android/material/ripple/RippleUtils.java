// Stand-in for Material's RippleUtils.sanitizeRippleDrawableColor: a ripple colour, transparent when none is given.
package com.google.android.material.ripple;

import android.content.res.ColorStateList;
import android.graphics.Color;

public final class RippleUtils {
    public static ColorStateList sanitizeRippleDrawableColor(ColorStateList rippleColor) {
        return rippleColor != null ? rippleColor : ColorStateList.valueOf(Color.TRANSPARENT);
    }
}
