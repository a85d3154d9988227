// Stand-in for the comScore Analytics SDK's com.comscore.Analytics (SDK not served here): the app-wide configuration,
// whether measurement has started, and the view and hidden events notified, in order (each also written to the log).
// Nothing is sent anywhere.
package com.comscore;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class Analytics {
    private static final Configuration configuration = new Configuration();
    private static Context applicationContext;
    private static final List<Map<String, String>> events = new ArrayList<>();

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

    public static void notifyViewEvent(Map<String, String> labels) {
        notify("view", labels);
    }

    public static void notifyHiddenEvent(Map<String, String> labels) {
        notify("hidden", labels);
    }

    private static synchronized void notify(String type, Map<String, String> labels) {
        Map<String, String> event = new HashMap<>(labels);
        event.put("ns_type", type);
        events.add(event);
        Log.v("comScore", "Notified event: " + event);
    }
}
