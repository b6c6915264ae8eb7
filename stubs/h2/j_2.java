// Stand-in for Material's MaterialColors.getColor: the colour a theme attribute gives in a view's context.
package h2;

import android.util.TypedValue;
import android.view.View;

public final class j_2 {
    public static int g(View view, int attr) {
        TypedValue value = new TypedValue();
        view.getContext().getTheme().resolveAttribute(attr, value, true);
        return value.resourceId != 0 ? view.getContext().getColor(value.resourceId) : value.data;
    }
}
