package connection;

import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google.ads.interactivemedia.v3.api.player.VideoProgressUpdate;
import com.longtailvideo.jwplayer.core.providers.BaseProvider;
import com.longtailvideo.jwplayer.core.providers.o_2;

import player.VideoSurfaceListener;

import providers.ProviderSource;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One class serving several roles, chosen by kind. owner is what the instance was made for,
 * listener and dispatcher are set by the code that receives its events, and callers cast them back.
 * As the player's web channel it keeps the last network type and screen orientation reported to it.
 * As a video surface's ready listener (kind 16) its owner is the surface's VideoSurfaceListener.
 * As the IMA ads' content progress (kind 11) its owner is the ProviderSource of the content.
 */
public final class ConnectionOptions implements ContentProgressProvider {
    public final int kind;
    public Object owner;
    public Object listener;
    public Object dispatcher;
    public int networkType = -1;
    public int orientation = -1;

    public ConnectionOptions(int kind) {
        this.kind = kind;
    }

    public ConnectionOptions(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /** The video surface the owner waits for is ready: the owner gives it to its playback. */
    public final void onSurfaceReady() {
        ((VideoSurfaceListener) this.owner).releaseSurface();
    }

    /**
     * The content's position and duration as the active provider reports them; not ready while
     * the provider is not a native one (a cast provider keeps no clock here).
     */
    @Override
    public final VideoProgressUpdate getContentProgress() {
        o_2 provider = ((ProviderSource) this.owner).getProvider();
        if (!(provider instanceof BaseProvider)) {
            return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
        }
        BaseProvider content = (BaseProvider) provider;
        return new VideoProgressUpdate(content.getPosition(), content.getDuration());
    }

    public final void setNetworkType(int networkType) {
        this.networkType = networkType;
    }

    public final void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    /**
     * The payload of a feed event: the given object, with the feed id put in under "feedId".
     */
    public static JSONObject toEventPayload(String feedId, JSONObject payload) {
        try {
            payload.put("feedId", feedId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return payload;
    }
}
