package imaads;

import com.google.ads.interactivemedia.v3.api.Ad;
import com.google.ads.interactivemedia.v3.api.AdErrorEvent;
import com.google.ads.interactivemedia.v3.api.AdPodInfo;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.jwplayer.pub.api.media.ads.AdPosition;

import app.webbridge.PlayerControls;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describes IMA ads to the web player as JSON: the ad client, the tag, the pod position and size,
 * plus any extra values an event adds.
 */
public abstract class BaseImaAdapter {
    public final PlayerControls listener;
    public String adClient = "IMA";
    public String adTag;
    /**
     * The content progress when the current event arrived; set by the ads manager before each
     * dispatch.
     */
    public VideoProgressUpdate contentProgress;

    public BaseImaAdapter(PlayerControls listener) {
        this.listener = listener;
    }

    /**
     * Extra values are written last, so they replace the built-in keys of the same name. A null ad
     * gives only the client, the tag and the extra values.
     */
    public String toJson(Ad adInfo, HashMap additionalMetaData) {
        JSONObject json = new JSONObject();
        try {
            json.put("client", this.adClient);
            json.putOpt("tag", this.adTag);
            AdPodInfo podInfo = adInfo != null ? adInfo.getAdPodInfo() : null;
            if (podInfo != null) {
                json.put("adposition", getAdPosition(podInfo));
                json.put("podcount", podInfo.getTotalAds());
                json.put("timeoffset", podInfo.getTimeOffset());
            }
            if (additionalMetaData != null) {
                for (Object entry : additionalMetaData.entrySet()) {
                    Map.Entry e = (Map.Entry) entry;
                    json.putOpt(String.valueOf(e.getKey()), e.getValue());
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * IMA gives a pod offset of 0 for a pre-roll and a negative offset for a post-roll; anything
     * else is a mid-roll.
     */
    public String getAdPosition(AdPodInfo podInfo) {
        double timeOffset = podInfo.getTimeOffset();
        AdPosition position = timeOffset == 0.0d ? AdPosition.PRE : timeOffset < 0.0d ? AdPosition.POST : AdPosition.MID;
        return position.toString().toLowerCase(Locale.ROOT);
    }

    /** An ad error goes to the web player (adError) with its message. */
    public void handleAdError(AdErrorEvent event) {
        HashMap map = new HashMap<>();
        map.put("message", event.getError().getMessage());
        listener.setCaption(toJson(null, map));
    }

    /** The ad plays (started or resumed): adPlay with its new state. */
    public void trackAd(Ad adInfo) {
        HashMap map = new HashMap<>();
        map.put("newstate", "PLAYING");
        listener.setUrl(toJson(adInfo, map));
    }

    /** The ad's position and duration in seconds (adTime). */
    public void onAdTime(double position, double duration) {
        HashMap map = new HashMap<>();
        map.put("position", position);
        map.put("duration", duration);
        listener.setIcon(toJson(null, map));
    }
}
