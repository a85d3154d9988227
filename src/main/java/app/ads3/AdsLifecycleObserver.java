/*
 * Links the host lifecycle to ad playback: ON_PAUSE turns off progress reporting and feeds a
 * PausedAdEvent to the manager, and ON_RESUME calls resumeAd. Both do nothing outside an ad break
 * or before the adapter and stream state exist.
 */
package app.ads3;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

public final class AdsLifecycleObserver implements LifecycleObserver {
    public ImaAdsManager adsManager;

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private void handleLifecyclePause() {
        ImaAdsManager imaAdsManager = this.adsManager;
        ImaDaiAdapter imaDaiAdapter = imaAdsManager.adapter;
        if (imaDaiAdapter != null && imaAdsManager.streamState != null && imaAdsManager.inAdBreak) {
            imaDaiAdapter.progressTracking = false;
            imaAdsManager.onAdEvent(new PausedAdEvent(imaAdsManager));
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private void handleLifecycleResume() {
        this.adsManager.resumeAd();
    }
}
