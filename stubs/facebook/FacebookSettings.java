// Stand-in for the Facebook SDK's settings: limited event usage, the SDK version and the logging behaviours.
package facebook;

import android.content.Context;

import java.util.HashSet;

public final class FacebookSettings {
    public static final HashSet loggingBehaviors = new HashSet();

    /** Whether event and data usage is limited: not in this app. */
    public static boolean getAttributionFlags(Context context) {
        return false;
    }

    public static String getSdkVersion() {
        return "stand-in";
    }
}
