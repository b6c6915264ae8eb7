// Stand-in for the Facebook SDK's com.facebook.appevents.AppEventsLogger: this install's anonymous id.
package com.facebook.appevents;

import android.content.Context;

import java.util.UUID;

public class AppEventsLogger {
    private static final String ANONYMOUS_ID = "XZ" + UUID.randomUUID();

    /** This install's anonymous id, the same for the whole run. */
    public static String getAnonymousAppDeviceGUID(Context context) {
        return ANONYMOUS_ID;
    }
}
