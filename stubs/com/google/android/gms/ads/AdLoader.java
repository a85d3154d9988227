// Stand-in for Google Mobile Ads' com.google.android.gms.ads.AdLoader (SDK not served here). No network: a load for a
// custom native format is answered, on the main thread, with a plain placeholder ad of that format (no assets); a
// loader without an ad unit or format answers with a load error.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeCustomFormatAd;

public class AdLoader {
    private final String adUnitId;
    private final String formatId;
    private final NativeCustomFormatAd.OnCustomFormatAdLoadedListener loadedListener;
    private final NativeCustomFormatAd.OnCustomClickListener clickListener;
    private final AdListener adListener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    AdLoader(Builder builder) {
        this.adUnitId = builder.adUnitId;
        this.formatId = builder.formatId;
        this.loadedListener = builder.loadedListener;
        this.clickListener = builder.clickListener;
        this.adListener = builder.adListener != null ? builder.adListener : new AdListener() {
        };
    }

    public void loadAd(AdRequest adRequest) {
        handler.post(() -> {
            if (adUnitId == null || adUnitId.isEmpty() || formatId == null || loadedListener == null) {
                adListener.onAdFailedToLoad(new LoadAdError(LoadAdError.ERROR_CODE_INVALID_REQUEST, "Ad unit or custom format not set"));
                return;
            }
            loadedListener.onCustomFormatAdLoaded(new PlaceholderCustomFormatAd(formatId, adListener, clickListener));
            adListener.onAdLoaded();
        });
    }

    public static class Builder {
        private final String adUnitId;
        private String formatId;
        private NativeCustomFormatAd.OnCustomFormatAdLoadedListener loadedListener;
        private NativeCustomFormatAd.OnCustomClickListener clickListener;
        private AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forCustomFormatAd(String formatId, NativeCustomFormatAd.OnCustomFormatAdLoadedListener loadedListener, NativeCustomFormatAd.OnCustomClickListener clickListener) {
            this.formatId = formatId;
            this.loadedListener = loadedListener;
            this.clickListener = clickListener;
            return this;
        }

        public Builder withAdListener(AdListener adListener) {
            this.adListener = adListener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
