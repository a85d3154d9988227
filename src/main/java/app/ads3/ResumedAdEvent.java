/*
 * Synthetic RESUMED ad event created by ImaAdsManager.resumeAd and passed to its onAdEvent. It
 * carries no ad data and fetches the current ad from the manager's stream manager each time getAd
 * is called.
 */
package app.ads3;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdEvent;

import java.util.Map;

public final class ResumedAdEvent implements AdEvent {
    public final ImaAdsManager adsManager;

    public ResumedAdEvent(ImaAdsManager imaAdsManager) {
        this.adsManager = imaAdsManager;
    }

    @Override // com.google.ads.interactivemedia.v3.api.AdEvent
    public final Ad getAd() {
        return this.adsManager.streamManager.getCurrentAd();
    }

    @Override // com.google.ads.interactivemedia.v3.api.AdEvent
    public final Map getAdData() {
        return null;
    }

    @Override // com.google.ads.interactivemedia.v3.api.AdEvent
    public final AdEvent.AdEventType getType() {
        return AdEvent.AdEventType.RESUMED;
    }
}
