// Stand-in for the Facebook SDK's Utility and Validate: the request parameters of a deferred app link, and a null check.
package utility;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public final class Utility {
    public static void populateRequestParameters(JSONObject params, AttributionIdentifiers identifiers, String anonymousId,
            boolean limitEventUsage, Context context) throws JSONException {
        params.put("anon_id", anonymousId);
        params.put("application_tracking_enabled", !limitEventUsage);
    }

    public static void putSdkVersion(String sdkVersion, JSONObject params) throws JSONException {
        params.put("sdk_version", sdkVersion);
    }

    public static void checkNotNull(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Argument '" + name + "' cannot be null");
        }
    }
}
