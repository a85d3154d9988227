// Stand-in for Google Mobile Ads' com.google.android.gms.ads.admanager.AdManagerAdView (SDK not served here): a banner
// slot that draws nothing. No network: loadAd answers, on the main thread, with a plain placeholder ad (onAdLoaded)
// when the slot has an ad unit and sizes, else with a load error; the first load counts an impression and a tap on the
// slot a click (onAdClicked, onAdOpened). A paused slot loads when it resumes; a destroyed one loads nothing. Each
// event is written to Android's log (tag Ads), with the slot's ad unit.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;

import java.util.Arrays;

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
                log("clicked");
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
                log("failed to load (ad unit ID or ad sizes not set)");
                if (listener != null) {
                    listener.onAdFailedToLoad(new LoadAdError(LoadAdError.ERROR_CODE_INVALID_REQUEST, "Ad unit ID or ad sizes not set"));
                }
                return;
            }
            boolean first = !loaded;
            loaded = true;
            log("placeholder loaded, sizes " + Arrays.toString(adSizes) + ", " + request + (first ? ", impression" : ""));
            if (listener != null) {
                listener.onAdLoaded();
                if (first) {
                    listener.onAdImpression();
                }
            }
        });
    }

    private void log(String event) {
        Log.i("Ads", "Banner " + adUnitId + ": " + event);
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
