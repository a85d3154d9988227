// Stand-in for Firebase Remote Config's com.google.firebase.remoteconfig.internal.ConfigContainer (not served
// here), under the shrunk name the app uses: one set of config values (b) with the time it was fetched. f is the
// fetch time given to in-app defaults.
package jd;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Date;

public final class d_2 {
    public static final Date f = new Date(0L);

    public final JSONObject b;
    public final Date fetchTime;

    /** The experiments and personalization metadata are taken for the signature; nothing here reads them. */
    public d_2(JSONObject configs, Date fetchTime, JSONArray experiments, JSONObject personalizationMetadata) {
        this.b = configs;
        this.fetchTime = fetchTime;
    }
}
