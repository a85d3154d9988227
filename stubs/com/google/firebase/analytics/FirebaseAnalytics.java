// Stand-in for Firebase Analytics' com.google.firebase.analytics.FirebaseAnalytics (not served here): one
// instance per app that keeps the events logged to it, in order (each also written to the log, as the SDK does
// in its debug mode), and the user id it was given. Nothing is sent anywhere.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    private final List<Bundle> events = new ArrayList<>();

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new FirebaseAnalytics();
        }
        return instance;
    }

    private String userId;

    public synchronized void setUserId(String id) {
        userId = id;
    }

    /** Keeps a copy of the parameters with the event name under "event_name". */
    public synchronized void logEvent(String name, Bundle params) {
        Bundle event = params == null ? new Bundle() : new Bundle(params);
        event.putString("event_name", name);
        events.add(event);
        Log.v("FA", "Logging event: " + event);
    }
}
