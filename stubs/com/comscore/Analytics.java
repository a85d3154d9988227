// Stand-in for the comScore Analytics SDK's com.comscore.Analytics (SDK not served here): the app-wide configuration
// and whether measurement has started. Nothing is sent anywhere.
package com.comscore;

import android.content.Context;

public final class Analytics {
    private static final Configuration configuration = new Configuration();
    private static Context applicationContext;

    private Analytics() {
    }

    public static Configuration getConfiguration() {
        return configuration;
    }

    public static synchronized void start(Context context) {
        if (applicationContext == null) {
            applicationContext = context.getApplicationContext();
        }
    }
}
