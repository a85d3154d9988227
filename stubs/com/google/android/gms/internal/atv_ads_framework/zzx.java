// Stand-in for a shrunk class of the Google TV ads library (com.google.android.tv:tv-ads, not served here),
// com.google.android.gms.internal.atv_ads_framework.zzx: the kinds of error its log records.
package com.google.android.gms.internal.atv_ads_framework;

public enum zzx {
    SIGNAL_COLLECTION_ERROR_RUNTIME_EXCEPTION
}
