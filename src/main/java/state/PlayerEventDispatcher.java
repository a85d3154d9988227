package state;

import app.webbridge.PairEventSink;

import com.jwplayer.pub.api.errors.ExceptionKey;
import com.longtailvideo.jwplayer.core.ProviderState;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import quality.QualityLevel;

/**
 * Tells the web player what a native provider does. Each event names the player the provider
 * serves first, then its values, as JavaScript values (strings quoted, numbers and JSON as they
 * are).
 */
public final class PlayerEventDispatcher {
    public final PairEventSink sink;

    public PlayerEventDispatcher(PairEventSink sink) {
        this.sink = sink;
    }

    public final void onReady(String playerId) {
        sink.sendPairEvent("'providerReady'", JSONObject.quote(playerId));
    }

    public final void onPlayerAttached(String playerId) {
        sink.sendPairEvent("'providerAttached'", JSONObject.quote(playerId));
    }

    public final void onSeek(String playerId) {
        sink.sendPairEvent("'providerSeek'", JSONObject.quote(playerId));
    }

    public final void onStateChanged(String playerId, ProviderState state) {
        sink.sendTripleEvent("'providerState'", JSONObject.quote(playerId),
                JSONObject.quote(state.name().toLowerCase(Locale.ROOT)));
    }

    /** position in seconds */
    public final void onSeeked(String playerId, double position) {
        sink.sendTripleEvent("'providerSeeked'", JSONObject.quote(playerId), String.valueOf(position));
    }

    public final void onVolumeChanged(String playerId, float volume) {
        sink.sendTripleEvent("'providerVolume'", JSONObject.quote(playerId), String.valueOf(volume));
    }

    public final void onPlaybackRateChanged(String playerId, float rate) {
        sink.sendTripleEvent("'providerPlaybackRate'", JSONObject.quote(playerId), String.valueOf(rate));
    }

    public final void onQualityLevels(String playerId, JSONArray levels) {
        sink.sendTripleEvent("'providerLevels'", JSONObject.quote(playerId), levels.toString());
    }

    public final void onAudioTracks(String playerId, JSONArray tracks) {
        sink.sendTripleEvent("'providerAudioTracks'", JSONObject.quote(playerId), tracks.toString());
    }

    /** start and end in seconds */
    public final void onTimeRange(String playerId, long start, long end) {
        sink.sendQuadEvent("'providerTimeRange'", JSONObject.quote(playerId), String.valueOf(start), String.valueOf(end));
    }

    /** index: where the exception is kept, so the page can ask for it */
    public final void onError(String playerId, ExceptionKey key, int code, int index) {
        sink.sendQuintEvent("'providerError'", JSONObject.quote(playerId), JSONObject.quote(key.name()),
                String.valueOf(code), String.valueOf(index));
    }

    /** auto: the player chose the level itself; reason: why the level changed */
    public final void onVisualQuality(String playerId, boolean auto, QualityLevel level, String reason) {
        JSONObject json = new JSONObject();
        try {
            json.put("index", level.index);
            json.put("label", level.getLabel());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        sink.sendQuintEvent("'providerVisualQuality'", JSONObject.quote(playerId), String.valueOf(auto), json.toString(),
                JSONObject.quote(reason));
    }
}
