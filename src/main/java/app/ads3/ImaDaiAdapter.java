/*
 * IMA DAI variant of the base adapter: it tags every serialized ad with the client "IMA_DAI" and
 * classifies ad pods as pre, mid or post roll.
 */
package app.ads3;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.jwplayer.pub.api.media.ads.AdPosition;

import imaads.BaseImaAdapter;

import app.webbridge.PlayerControls;

import java.util.HashMap;
import java.util.Locale;

public final class ImaDaiAdapter extends BaseImaAdapter {
    public boolean progressTracking;

    public ImaDaiAdapter(PlayerControls playerControls) {
        super(playerControls);
    }

    @Override // imaads.BaseImaAdapter
    public final String toJson(Ad adInfo, HashMap additionalMetaData) {
        this.adClient = "IMA_DAI";
        return super.toJson(adInfo, additionalMetaData);
    }

    @Override // imaads.BaseImaAdapter
    public final String getAdPosition(AdPodInfo podInfo) {
        double timeOffset = podInfo.getTimeOffset();
        return timeOffset == 0.0d ? AdPosition.PRE.toString().toLowerCase(Locale.ROOT) : timeOffset + podInfo.getMaxDuration() >= this.contentProgress.getDuration() ? AdPosition.POST.toString().toLowerCase(Locale.ROOT) : AdPosition.MID.toString().toLowerCase(Locale.ROOT);
    }
}
