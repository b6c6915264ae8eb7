// Stand-in for the Facebook SDK's com.facebook.applinks.AppLinkData: a link's target and its arguments, read from JSON.
package com.facebook.applinks;

import android.net.Uri;
import android.os.Bundle;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class AppLinkData {
    public Uri targetUri;
    public JSONObject jsonArgs;
    public Bundle bundleArgs;

    /** The link in the JSON arguments (target_url gives the target), or null when there are none. */
    public static AppLinkData parse(String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            AppLinkData data = new AppLinkData();
            data.jsonArgs = new JSONObject(json);
            data.bundleArgs = new Bundle();
            for (Iterator<String> keys = data.jsonArgs.keys(); keys.hasNext(); ) {
                String key = keys.next();
                data.bundleArgs.putString(key, data.jsonArgs.optString(key));
            }
            String target = data.jsonArgs.optString("target_url");
            if (!target.isEmpty()) {
                data.targetUri = Uri.parse(target);
            }
            return data;
        } catch (JSONException e) {
            return null;
        }
    }

    /** The SDK keeps the link for its own records; nothing here reads it back. */
    public static void storeData(Uri targetUri) {
    }
}
