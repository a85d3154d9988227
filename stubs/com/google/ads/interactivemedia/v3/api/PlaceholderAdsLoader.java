// Part of the Google IMA SDK stand-in (SDK not served here): the ads loader. No network: a request with
// an ad tag URL is answered, on the main thread, with a manager of the placeholder ad; a request without
// one with an ad error. Requests are written to Android's log (tag IMASDK).
package com.google.ads.interactivemedia.v3.api;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

final class PlaceholderAdsLoader implements AdsLoader {
    private final ImaSdkSettings settings;
    private final DisplayContainerImpl container;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<AdErrorEvent.AdErrorListener> errorListeners = new CopyOnWriteArrayList<>();
    private final List<AdsLoadedListener> loadedListeners = new CopyOnWriteArrayList<>();
    private final List<PlaceholderAdsManager> managers = new ArrayList<>();
    private boolean released;

    PlaceholderAdsLoader(ImaSdkSettings settings, DisplayContainerImpl container) {
        this.settings = settings;
        this.container = container;
    }

    @Override
    public void addAdErrorListener(AdErrorEvent.AdErrorListener listener) {
        errorListeners.add(listener);
    }

    @Override
    public void removeAdErrorListener(AdErrorEvent.AdErrorListener listener) {
        errorListeners.remove(listener);
    }

    @Override
    public void addAdsLoadedListener(AdsLoadedListener listener) {
        loadedListeners.add(listener);
    }

    @Override
    public void removeAdsLoadedListener(AdsLoadedListener listener) {
        loadedListeners.remove(listener);
    }

    @Override
    public void requestAds(AdsRequest request) {
        handler.post(() -> {
            if (released) {
                return;
            }
            String adTagUrl = request.getAdTagUrl();
            Log.i("IMASDK", "Ads requested: " + adTagUrl);
            if (adTagUrl == null || adTagUrl.isEmpty()) {
                AdError error = new AdError("Ad tag URL is empty");
                Log.i("IMASDK", "Ad error: " + error.getMessage());
                for (AdErrorEvent.AdErrorListener listener : errorListeners) {
                    listener.onAdError(() -> error);
                }
                return;
            }
            PlaceholderAdsManager manager = new PlaceholderAdsManager(new PlaceholderAd(adTagUrl, 0.0d), container, handler);
            managers.add(manager);
            AdsManagerLoadedEvent event = new AdsManagerLoadedEvent(manager, null);
            for (AdsLoadedListener listener : loadedListeners) {
                listener.onAdsManagerLoaded(event);
            }
        });
    }

    /** The placeholder is a pre-roll only, so the end of content leaves nothing more to play. */
    @Override
    public void contentComplete() {
        for (PlaceholderAdsManager manager : managers) {
            manager.contentComplete();
        }
    }

    @Override
    public void release() {
        released = true;
        errorListeners.clear();
        loadedListeners.clear();
        managers.clear();
    }
}
