// Stand-in for the Facebook SDK's AttributionIdentifiers: this device has none to give.
package utility;

import android.content.Context;

public final class AttributionIdentifiers {
    public static AttributionIdentifiers getAttributionIdentifiers(Context context) {
        return new AttributionIdentifiers();
    }
}
