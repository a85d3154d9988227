// Stand-in for a shrunk class of the Google TV ads library (com.google.android.tv:tv-ads, not served here),
// com.google.android.gms.internal.atv_ads_framework.zzf: the error log of an app; zza() gives it, zzc()
// keeps a record. Nothing is sent anywhere.
package com.google.android.gms.internal.atv_ads_framework;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class zzf {
    private static zzf instance;

    private final List<zzaa> records = new ArrayList<>();

    private zzf() {
    }

    public static synchronized zzf zza(Context context) {
        if (instance == null) {
            instance = new zzf();
        }
        return instance;
    }

    public synchronized void zzc(zzaa record) {
        records.add(record);
    }
}
