package eventmapping;

import com.jwplayer.pub.api.media.ads.AdClient;

import org.json.JSONObject;

import events.AdBreakEvent;
import events.AdCompleteEvent;
import events.AdTimeEvent;

/** Turns the web player's advertising (AdvertisingEventType) events into their event objects. */
public class AdvertisingEventMapper extends EventMapper {
    public AdvertisingEventMapper() {
        super(-1);
    }

    @Override
    public Object map(Enum<?> type, JSONObject data) {
        switch (type.name()) {
            case "AD_BREAK_START":
                return new AdBreakEvent(clientOf(data.optString("client")));
            case "AD_COMPLETE":
                return new AdCompleteEvent(clientOf(data.optString("client")));
            case "AD_TIME":
                return new AdTimeEvent(data.optDouble("position"), data.optDouble("duration"));
            default:
                return data;
        }
    }

    /** The ad client named by the web player ("vast", "ima", ...); VAST when unknown. */
    static AdClient clientOf(String value) {
        for (AdClient client : AdClient.values()) {
            if (client.name().equalsIgnoreCase(value)) {
                return client;
            }
        }
        return AdClient.VAST;
    }
}
