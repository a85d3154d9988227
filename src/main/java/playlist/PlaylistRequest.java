package playlist;

import android.content.Context;

import org.json.JSONObject;

import bus.AdBreakTracker;
import bus.AdSchedule;
import config.RelatedConfig;
import connection.ConnectionOptions;
import eventhandler.NamedEventHandler;

/**
 * The related-content feed of the player: the feed set up with the player (relatedConfig), its id
 * and data once known, and the channel the related events go out on. Feeds are not fetched here:
 * loadRelated keeps the feed the setup names, with its file as the feed id.
 */
public final class PlaylistRequest {
    public final Context context;
    public final AdBreakTracker playbackEvents;
    public final AdSchedule playlistEvents;
    public final NamedEventHandler relatedHandler;
    public final ConnectionOptions connection;
    public RelatedConfig relatedConfig;
    public String playlistId;
    public JSONObject feedData;

    public PlaylistRequest(Context context, AdBreakTracker playbackEvents, AdSchedule playlistEvents,
            NamedEventHandler relatedHandler, ConnectionOptions connection) {
        this.context = context;
        this.playbackEvents = playbackEvents;
        this.playlistEvents = playlistEvents;
        this.relatedHandler = relatedHandler;
        this.connection = connection;
    }

    public final void loadRelated(RelatedConfig config) {
        this.relatedConfig = config;
        this.playlistId = config.file;
        this.feedData = new JSONObject();
    }
}
