// Stand-in for the Facebook SDK's com.facebook.internal.Utility: the request parameters of a deferred app link.
package com.facebook.internal;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public final class Utility {
    public static void setAppEventAttributionParameters(JSONObject params, AttributionIdentifiers identifiers, String anonymousId,
            boolean limitEventUsage, Context context) throws JSONException {
        params.put("anon_id", anonymousId);
        params.put("application_tracking_enabled", !limitEventUsage);
    }

    /** Adds the SDK version; no name of the real SDK is verified for this. */
    public static void putSdkVersion(String sdkVersion, JSONObject params) throws JSONException {
        params.put("sdk_version", sdkVersion);
    }
}
