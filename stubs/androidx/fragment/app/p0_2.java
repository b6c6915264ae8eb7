// Stand-in for the Facebook SDK's AttributionIdentifiers lookup under a short name.
package androidx.fragment.app;

import android.content.Context;

import utility.AttributionIdentifiers;

public final class p0_2 {
    public static AttributionIdentifiers h(Context context) {
        return new AttributionIdentifiers();
    }
}
