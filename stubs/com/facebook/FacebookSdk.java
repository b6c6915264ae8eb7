// Stand-in for the Facebook SDK's com.facebook.FacebookSdk: limited event usage and the SDK version.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
    /** Whether event and data usage is limited: not in this app. */
    public static boolean getLimitEventAndDataUsage(Context context) {
        return false;
    }

    public static String getSdkVersion() {
        return "stand-in";
    }
}
