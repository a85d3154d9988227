// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdRequest (SDK not served here): what an ad request
// carries.
package com.google.android.gms.ads;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public class AdRequest {
    private final Map<String, String> customTargeting;
    private final String publisherProvidedId;

    protected AdRequest(Map<String, String> customTargeting, String publisherProvidedId) {
        this.customTargeting = Collections.unmodifiableMap(new LinkedHashMap<>(customTargeting));
        this.publisherProvidedId = publisherProvidedId;
    }

    @Override
    public String toString() {
        return "targeting " + customTargeting + ", publisher id " + publisherProvidedId;
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(Collections.emptyMap(), null);
        }
    }
}
