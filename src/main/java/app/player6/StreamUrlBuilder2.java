/*
 * Assembles a livestream provisioning URL in the static buildUrl, which uses only its arguments
 * and none of the instance fields.
 */
package app.player6;

import android.net.Uri;
import android.text.TextUtils;

import logging.Log2;

public final class StreamUrlBuilder2 {
    public static final String livestreamUrl = String.format("https://%s/api/livestream", "playerservices.streamtheworld.com");
    public static final String livestreamHttpsUrl = String.format("https://%s/api/livestream", "playerservices.streamtheworld.com");
    public StreamListener listener;
    public static final String provisioningTag = Log2.makeTag("Provisioning");

    public String userAgent;
    public ProvisioningSession session;
    public String region;

    public String callsign;
    public String mountPoint;

    public static String buildUrl(String callsign, String mountPoint, String userAgent, String region) {
        final String base;
        // Only a mountPoint exactly equal to ".https" selects the second base, and a null
        // mountPoint takes the first.
        if(mountPoint == null || !mountPoint.equals(".https")) {
            base = livestreamUrl;
        } else {
            // Tls Stream
            base = livestreamHttpsUrl;
        }
        
        final Uri proUrl;
        if (!TextUtils.isEmpty(region)) {
            // A non-empty region is lowercased and put before the host with a hyphen, so region
            // "EU" yields a host starting with "eu-".
            proUrl = Uri.parse(base.replace("playerservices.streamtheworld.com", region.toLowerCase() + "-playerservices.streamtheworld.com"));

        } else {
            proUrl = Uri.parse(base);
        }
        Uri.Builder urlBuilder = proUrl.buildUpon();
        // version and callsign are always appended, while User-Agent is added only when it is
        // non-empty.
        urlBuilder.appendQueryParameter("version", "1.8");
        urlBuilder.appendQueryParameter("callsign", callsign);
        if (!TextUtils.isEmpty(userAgent)) {
            urlBuilder.appendQueryParameter("User-Agent", userAgent);
        }
        return urlBuilder.build().toString();
    }
}
