// Stand-in for the IAB OM SDK's VerificationScriptResource (not served here); only what the app
// calls: a verification vendor's script URL with its key and parameters (both null when the ad
// gives no parameters).
package adsession;

import java.net.URL;

public final class VerificationScript {
    public final String vendorKey;
    public final URL url;
    public final String parameters;

    public VerificationScript(String vendorKey, URL url, String parameters) {
        this.vendorKey = vendorKey;
        this.url = url;
        this.parameters = parameters;
    }
}
