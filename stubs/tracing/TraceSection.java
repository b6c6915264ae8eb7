// Stand-in for Play services' advertising-id client: the id comes from the system property advertising.id; without one, end() fails as on a device without the service.
package tracing;

import android.content.Context;
import android.util.Log;

import results.InstallReferrerResult;

public final class TraceSection {
    private final Context context;
    private String id;

    public TraceSection(Context context) {
        this.context = context;
    }

    /** Connects to the advertising-id service. */
    public void begin() {
        id = System.getProperty("advertising.id");
    }

    /** The advertising id; fails when the device has no advertising-id service. */
    public InstallReferrerResult end() {
        if (id == null) {
            throw new IllegalStateException("Advertising-id service not available");
        }
        return new InstallReferrerResult(id);
    }

    public void close() {
        id = null;
    }

    /** Logs how long the lookup took, or its failure (elapsed -1). */
    public static void record(InstallReferrerResult result, long elapsedMs, Throwable failure) {
        if (failure != null) {
            Log.w("AdvertisingId", "lookup failed", failure);
        } else {
            Log.d("AdvertisingId", "lookup took " + elapsedMs + " ms");
        }
    }
}
