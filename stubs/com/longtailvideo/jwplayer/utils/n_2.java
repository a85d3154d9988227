// Stand-in for the JW Player SDK's optional-library check under its shrunk name n_2 (not served
// here); only what the app calls: a() tells whether the library is on the class path.
package com.longtailvideo.jwplayer.utils;

public enum n_2 {
    CHROMECAST("com.google.android.gms.cast.framework.CastContext"),
    IMA("com.google.ads.interactivemedia.v3.api.ImaSdkFactory");

    private final String className;

    n_2(String className) {
        this.className = className;
    }

    public boolean a() {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
