// Stand-in for Material's MaterialColors.getColor and Kotlin's mapCapacity (kotlin.collections), both under the short name R8 gave them.
package h2;

import android.util.TypedValue;
import android.view.View;

import kotlin.collections.MapsKt;

public final class j_2 {
    /** The colour a theme attribute gives in the view's context. */
    public static int g(View view, int attr) {
        TypedValue value = new TypedValue();
        view.getContext().getTheme().resolveAttribute(attr, value, true);
        return value.resourceId != 0 ? view.getContext().getColor(value.resourceId) : value.data;
    }

    /** mapCapacity. */
    public static int s(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }
}
