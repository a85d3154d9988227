// Stand-in for the IAB OM SDK's media Position under its shrunk name d_2 (not served here); only
// what the app calls. It is written into the ad's JSON under its lower-case name ("preroll").
package com.a.a.a.a.b.a;

import java.util.Locale;

public enum d_2 {
    PREROLL,
    MIDROLL,
    POSTROLL,
    STANDALONE;

    @Override
    public String toString() {
        return name().toLowerCase(Locale.ROOT);
    }
}
