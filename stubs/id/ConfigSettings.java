// Stand-in for Firebase Remote Config's com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings and its
// builder (not served here; the app never spells their shrunk names): a is the minimum interval between fetches,
// in seconds.
package id;

import jd.i_2;

public final class ConfigSettings {
    public long a = i_2.j;
}
