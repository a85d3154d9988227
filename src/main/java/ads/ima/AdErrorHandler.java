/*
 * Logs each ad error from an ads manager, lets the controller's active reporter record it, then
 * makes the controller request the next queued tag URL of the current group.
 */
package ads.ima;

import android.util.Log;

import com.google.ads.interactivemedia.v3.api.AdErrorEvent;

public final class AdErrorHandler implements AdErrorEvent.AdErrorListener {
    public final AdsController controller;

    public AdErrorHandler(AdsController controller) {
        this.controller = controller;
    }

    @Override
    public final void onAdError(AdErrorEvent event) {
        Log.e("IMADBG", "Ad Error: " + event.getError().getMessage());
        AdsController ads = this.controller;
        ads.activeAd.handleAdError(event);
        ads.requestNextUrl();
    }
}
