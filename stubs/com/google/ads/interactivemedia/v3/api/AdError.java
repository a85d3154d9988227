// Stand-in for the Google IMA SDK's com.google.ads.interactivemedia.v3.api.AdError (SDK not served here).
package com.google.ads.interactivemedia.v3.api;

public class AdError extends Exception {
    public AdError(String message) {
        super(message);
    }
}
