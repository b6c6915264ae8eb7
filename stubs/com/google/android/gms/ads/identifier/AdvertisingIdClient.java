// Stand-in for Play services' advertising-id client: the id comes from the system property advertising.id; without one, getInfo() fails as on a device without the service.
package com.google.android.gms.ads.identifier;

import android.content.Context;
import android.util.Log;

public final class AdvertisingIdClient {
    private String id;

    public AdvertisingIdClient(Context context) {
    }

    /** Connects to the advertising-id service. */
    public void start() {
        id = System.getProperty("advertising.id");
    }

    /** The advertising id; fails when the device has no advertising-id service. */
    public Info getInfo() {
        if (id == null) {
            throw new IllegalStateException("Advertising-id service not available");
        }
        return new Info(id);
    }

    public void finish() {
        id = null;
    }

    /** Logs how long the lookup took, or its failure (elapsed -1). */
    public static void record(Info info, long elapsedMs, Throwable failure) {
        if (failure != null) {
            Log.w("AdvertisingId", "lookup failed", failure);
        } else {
            Log.d("AdvertisingId", "lookup took " + elapsedMs + " ms");
        }
    }

    /** The advertising id. */
    public static final class Info {
        private final String id;

        public Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
