// Stand-in for the Facebook SDK's settings: limited event usage and the SDK version.
package facebook;

import android.content.Context;

public final class FacebookSettings {
    /** Whether event and data usage is limited: not in this app. */
    public static boolean getAttributionFlags(Context context) {
        return false;
    }

    public static String getSdkVersion() {
        return "stand-in";
    }
}
