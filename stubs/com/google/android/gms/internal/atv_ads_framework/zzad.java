// Stand-in for a shrunk class of the Google TV ads library (com.google.android.tv:tv-ads, not served here),
// com.google.android.gms.internal.atv_ads_framework.zzad: zzc() collects the ad signals of the device,
// here the app's package and the platform's API level, as a JSON string.
package com.google.android.gms.internal.atv_ads_framework;

import android.content.Context;
import android.os.Build;

import org.json.JSONException;
import org.json.JSONObject;

public final class zzad {
    private zzad() {
    }

    public static String zzc(Context context) {
        try {
            JSONObject signals = new JSONObject();
            signals.put("package", context.getPackageName());
            signals.put("sdk", Build.VERSION.SDK_INT);
            return signals.toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
