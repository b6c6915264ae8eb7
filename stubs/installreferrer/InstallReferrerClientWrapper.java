// Stand-in for the Play Store's install-referrer service: answers the referrer in the system property install.referrer, else SERVICE_UNAVAILABLE.
package installreferrer;

import android.os.Bundle;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

public class InstallReferrerClientWrapper extends InstallReferrerClient {
    private ReferrerDetails details;

    @Override
    public boolean isReady() {
        return details != null;
    }

    @Override
    public void startConnection(InstallReferrerStateListener listener) {
        String referrer = System.getProperty("install.referrer");
        if (referrer == null) {
            details = null;
            listener.onInstallReferrerSetupFinished(InstallReferrerResponse.SERVICE_UNAVAILABLE);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putString("install_referrer", referrer);
        details = new ReferrerDetails(bundle);
        listener.onInstallReferrerSetupFinished(InstallReferrerResponse.OK);
    }

    @Override
    public void endConnection() {
        details = null;
    }

    @Override
    public ReferrerDetails getInstallReferrer() {
        if (details == null) {
            throw new IllegalStateException("Not connected to the install-referrer service");
        }
        return details;
    }
}
