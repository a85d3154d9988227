package player;

import androidx.mediarouter.media.m1_2;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;

import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import quality.QualityLevel;
import quality.QualityLevelSerializer;

import state.PlayerEventDispatcher;

import tracks.CaptionsState;

/**
 * The tracks of one attached player as the web player sees them: the quality levels it was sent
 * (qualityLevels, built once the player is ready, "Auto" first when there are several), the audio
 * tracks, and the captions. Track types are 0 quality, 1 audio, 2 captions; selectedIndices keeps
 * the choice per type.
 */
public final class TrackManager {
    public PlaybackControl player;
    public final PlayerEventDispatcher eventDispatcher;
    public final String playerId;
    public final CaptionsState captionsState;
    public final LinkedList<QualityLevel> qualityLevels = new LinkedList<>();
    public final int[] selectedIndices = {-1, -1, -1};
    public final QualityLevelSerializer serializer = new QualityLevelSerializer();
    public boolean initialized;

    public TrackManager(PlaybackControl player, PlayerEventDispatcher eventDispatcher, String playerId, CaptionsState captionsState) {
        this.player = player;
        this.eventDispatcher = eventDispatcher;
        this.playerId = playerId;
        this.captionsState = captionsState;
    }

    /**
     * index is the place in the list the web player was sent: a quality level, an audio track, or
     * an entry of the captions list (0 is "Off").
     */
    public final void selectTrack(int type, int index) {
        if (type == 0) {
            if (index < 0 || index >= qualityLevels.size()) {
                return;
            }
            QualityLevel level = qualityLevels.get(index);
            selectedIndices[0] = index;
            player.selectTrack(0, level.playlistPosition);
            eventDispatcher.onVisualQuality(playerId, level.playlistPosition == -1, level, "api");
        } else if (type == 1) {
            selectedIndices[1] = index;
            player.selectTrack(1, index);
        } else if (type == 2) {
            Integer track = captionsState.trackIndexMap == null ? null : captionsState.trackIndexMap.get(index);
            selectedIndices[2] = index;
            player.selectTrack(2, track == null ? -1 : track);
            if (track != null) {
                player.enableTextTrack();
            }
        }
    }

    /** Sends the web player the audio tracks it can pick from, each with its language and label. */
    public final void updateAudioTracks(List tracks) {
        JSONArray list = new JSONArray();
        for (Object item : tracks) {
            Format format = (Format) item;
            JSONObject json = new JSONObject();
            try {
                json.put("language", format.language);
                json.put("name", format.label != null ? format.label : format.language);
                json.put("autoselect", (format.selectionFlags & C.SELECTION_FLAG_AUTOSELECT) != 0);
                json.put("defaulttrack", (format.selectionFlags & C.SELECTION_FLAG_DEFAULT) != 0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            list.put(json);
        }
        eventDispatcher.onAudioTracks(playerId, list);
    }

    /** The level of the list with the format's size and bitrate, else a level made for it. */
    public final QualityLevel toQualityLevel(Format format) {
        if (format == null) {
            return null;
        }
        int bitrate = format.averageBitrate > 0 ? format.averageBitrate : format.peakBitrate;
        for (QualityLevel level : qualityLevels) {
            if (level.width == format.width && level.height == format.height && level.bitrate == bitrate) {
                return level;
            }
        }
        m1_2 level = new m1_2(1);
        level.c = bitrate;
        level.e = format.height;
        level.f = format.width;
        return new QualityLevel(level);
    }
}
