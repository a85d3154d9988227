package verification;

import java.util.List;

/**
 * One ad's verification resource from its VAST AdVerifications: the vendor, the verification
 * script's URL, its parameters, and the error URLs to tell when it cannot be run.
 */
public class AdVerification {
    public final String vendorKey;
    public final String url;
    public final String parameters;
    public final List errorUrls;

    public AdVerification(String vendorKey, String url, String parameters, List errorUrls) {
        this.vendorKey = vendorKey;
        this.url = url;
        this.parameters = parameters;
        this.errorUrls = errorUrls;
    }
}
