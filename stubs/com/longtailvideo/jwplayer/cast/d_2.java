// Stand-in for the JW Player SDK's cast availability check under its shrunk name d_2 (not served
// here); only what the app calls: a(context) tells whether Google Play services, which casting
// needs, are usable on the device.
package com.longtailvideo.jwplayer.cast;

import android.content.Context;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

public final class d_2 {
    public static boolean a(Context context) {
        return GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS;
    }
}
