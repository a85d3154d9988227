// Stand-in for the JW Player SDK's ExternalLibrary (not served here); only what the app calls.
package com.longtailvideo.jwplayer.utils;

public enum ExternalLibrary {
    CHROMECAST("com.google.android.gms.cast.framework.CastContext");

    private final String className;

    ExternalLibrary(String className) {
        this.className = className;
    }

    /** True when the library's main class is on the class path. */
    public boolean isAvailable() {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
