// Stand-in for the Facebook SDK's com.facebook.internal.AttributionIdentifiers: this device has none to give.
package com.facebook.internal;

import android.content.Context;

public final class AttributionIdentifiers {
    public static AttributionIdentifiers getAttributionIdentifiers(Context context) {
        return new AttributionIdentifiers();
    }
}
