// Stand-in for a shrunk class of the Google TV ads library (com.google.android.tv:tv-ads, not served here),
// com.google.android.gms.internal.atv_ads_framework.zzaa: one error log record; zza() starts a builder.
package com.google.android.gms.internal.atv_ads_framework;

public final class zzaa {
    final zzx errorType;

    zzaa(zzx errorType) {
        this.errorType = errorType;
    }

    public static zzz zza() {
        return new zzz();
    }
}
