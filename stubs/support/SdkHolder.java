// Stand-in for the Facebook SDK's GraphRequest companion holder: nothing is read from it.
package support;

import facebook.GraphRequest;

public final class SdkHolder {
    public static GraphRequest graphRequest;
}
