// Stand-in for Google Mobile Ads' com.google.android.gms.ads.MobileAds (SDK not served here): keeps the web views
// registered for in-page ads.
package com.google.android.gms.ads;

import android.webkit.WebView;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class MobileAds {
    private static final Set<WebView> registeredWebViews = Collections.newSetFromMap(new WeakHashMap<>());

    private MobileAds() {
    }

    public static synchronized void registerWebView(WebView webView) {
        registeredWebViews.add(webView);
    }
}
