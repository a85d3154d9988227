// Stand-in for a shrunk class of the Google TV ads library (com.google.android.tv:tv-ads, not served here),
// com.google.android.gms.internal.atv_ads_framework.zzz: the builder of an error log record; zzb() sets
// the error kind, zzi() builds.
package com.google.android.gms.internal.atv_ads_framework;

public final class zzz {
    private zzx errorType;

    zzz() {
    }

    public zzz zzb(zzx errorType) {
        this.errorType = errorType;
        return this;
    }

    public zzaa zzi() {
        return new zzaa(errorType);
    }
}
