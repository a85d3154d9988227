package playlist;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.webbridge.EventSender;
import bus.AdBreakTracker;
import bus.AdSchedule;
import config.LinkResult;
import connection.ConnectionOptions;
import eventhandler.NamedEventHandler;
import feed.FeedListener;
import media.MediaItemData;

/**
 * The related-content feed of the player: the feed set up with the player (relatedConfig), its id
 * and data once known, and the channel the related events go out on. Feeds are not fetched here:
 * loadRelated keeps the feed the setup names, with its file as the feed id. The next-up card, the
 * related overlay and the control bar listen to the feed (listeners); what they show of it is
 * reported on the channel (connection's EventSender) as feed events carrying the feed id.
 */
public final class PlaylistRequest {
    public final Context context;
    public final AdBreakTracker playbackEvents;
    public final AdSchedule playlistEvents;
    public final NamedEventHandler relatedHandler;
    public final ConnectionOptions connection;
    public LinkResult relatedConfig;
    public String playlistId;
    public JSONObject feedData;
    public final List<FeedListener> listeners = new CopyOnWriteArrayList<>();
    /** How the feed is offered ("overlay" or "nextup" once shown), the id of that showing, the items shown and the one chosen. */
    public String mode;
    public String shownId;
    public List items;
    public MediaItemData target;

    public PlaylistRequest(Context context, AdBreakTracker playbackEvents, AdSchedule playlistEvents,
            NamedEventHandler relatedHandler, ConnectionOptions connection) {
        this.context = context;
        this.playbackEvents = playbackEvents;
        this.playlistEvents = playlistEvents;
        this.relatedHandler = relatedHandler;
        this.connection = connection;
    }

    public final void loadRelated(LinkResult config) {
        this.relatedConfig = config;
        this.playlistId = config.file;
        this.feedData = new JSONObject();
    }

    /** Keeps the items now shown and tells the listeners the feed's items are loaded. */
    public final void setItems(List items) {
        this.items = items;
        com.airbnb.lottie.animation.content.c_2 event = new com.airbnb.lottie.animation.content.c_2(0);
        event.a = items;
        for (FeedListener listener : listeners) {
            listener.onItemsLoaded(event);
        }
    }

    /**
     * The feed was shown (reason "time" or "complete") in the given ui, from page index on: sent as
     * "feedShown" with the items, whether the player was viewable and the seconds left.
     */
    public final void reportOverlay(String reason, String ui, int index, List shown, boolean viewable, int remainingSeconds) {
        this.mode = ui;
        this.shownId = playlistId + "-" + System.currentTimeMillis();
        this.items = shown;
        JSONObject payload = feedPayload(ui);
        try {
            payload.put("reason", reason);
            payload.put("page", index);
            payload.put("viewable", viewable);
            payload.put("autoplaytimer", remainingSeconds);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        send("feedShown", payload);
    }

    /** An item of the feed was chosen in the given ui: sent as "feedClick", the item becoming the target. */
    public final void reportItem(String ui, int index, List shown, MediaItemData item, boolean viewable) {
        this.target = item;
        JSONObject payload = feedPayload(ui);
        try {
            payload.put("page", index);
            payload.put("viewable", viewable);
            payload.put("target", io.branch.referral.r_2.c0().c(item));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        send("feedClick", payload);
    }

    /** An action on the feed ("play", "complete"), auto when the player took it on its own. */
    public final void sendAction(String action, boolean auto) {
        JSONObject payload = feedPayload(mode);
        try {
            payload.put("auto", auto);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        send(action, payload);
    }

    private JSONObject feedPayload(String ui) {
        JSONObject payload = new JSONObject();
        try {
            payload.put("mode", mode);
            payload.put("feedData", feedData);
            payload.put("feedShownId", shownId);
            payload.put("itemsShown", io.branch.referral.r_2.c0().d(items));
            payload.put("ui", ui);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return payload;
    }

    private void send(String event, JSONObject payload) {
        // Nothing goes out before the web channel has a receiver.
        if (connection.listener != null) {
            ((EventSender) connection.listener).send(event, ConnectionOptions.toEventPayload(playlistId, payload));
        }
    }
}
