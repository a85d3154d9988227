// Stand-in for Firebase Remote Config's com.google.firebase.remoteconfig.internal.ConfigMetadataClient (not
// served here; the app never spells its shrunk name): a holds the settings (the minimum fetch interval, under
// "minimum_fetch_interval_in_seconds") in the app's shared preferences.
package jd;

import android.content.SharedPreferences;

public final class ConfigMetadata {
    public final SharedPreferences a;

    public ConfigMetadata(SharedPreferences preferences) {
        this.a = preferences;
    }
}
