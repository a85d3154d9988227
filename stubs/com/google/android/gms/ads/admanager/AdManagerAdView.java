// Stand-in for Google Mobile Ads' com.google.android.gms.ads.admanager.AdManagerAdView (SDK not served here): a banner
// slot that draws nothing. No network: loadAd answers, on the main thread, with a plain placeholder ad (onAdLoaded)
// when the slot has an ad unit and sizes, else with a load error; the first load counts an impression and a tap on the
// slot a click (onAdClicked, onAdOpened). A paused slot loads when it resumes; a destroyed one loads nothing.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;

public final class AdManagerAdView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private String adUnitId;
    private AdSize[] adSizes = new AdSize[0];
    private AdListener adListener;
    private AdManagerAdRequest lastRequest;
    private AdManagerAdRequest pendingRequest;
    private boolean loaded;
    private boolean paused;
    private boolean destroyed;

    public AdManagerAdView(Context context) {
        super(context);
        setOnClickListener(view -> {
            if (loaded && adListener != null) {
                adListener.onAdClicked();
                adListener.onAdOpened();
            }
        });
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSizes(AdSize... adSizes) {
        this.adSizes = adSizes.clone();
    }

    public AdListener getAdListener() {
        return adListener;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdManagerAdRequest request) {
        if (destroyed) {
            return;
        }
        lastRequest = request;
        handler.post(() -> {
            if (destroyed || lastRequest != request) {
                return;
            }
            if (paused) {
                // Loaded when the slot resumes.
                pendingRequest = request;
                return;
            }
            AdListener listener = adListener;
            if (adUnitId == null || adUnitId.isEmpty() || adSizes.length == 0) {
                loaded = false;
                if (listener != null) {
                    listener.onAdFailedToLoad(new LoadAdError(LoadAdError.ERROR_CODE_INVALID_REQUEST, "Ad unit ID or ad sizes not set"));
                }
                return;
            }
            boolean first = !loaded;
            loaded = true;
            if (listener != null) {
                listener.onAdLoaded();
                if (first) {
                    listener.onAdImpression();
                }
            }
        });
    }

    public void pause() {
        paused = true;
    }

    public void resume() {
        paused = false;
        AdManagerAdRequest pending = pendingRequest;
        pendingRequest = null;
        if (pending != null) {
            loadAd(pending);
        }
    }

    public void destroy() {
        destroyed = true;
        loaded = false;
        adListener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
