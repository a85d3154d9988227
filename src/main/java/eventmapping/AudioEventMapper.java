package eventmapping;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import events.AudioTrackChangedEvent;
import events.AudioTracksEvent;

/**
 * Turns the web player's audio (AudioEventType) events into their event objects: the track list
 * holds each track's data as the web player gave it.
 */
public class AudioEventMapper extends EventMapper {
    public AudioEventMapper() {
        super(-1);
    }

    @Override
    public Object map(Enum<?> type, JSONObject data) {
        if (type.name().equals("AUDIO_TRACKS")) {
            return new AudioTracksEvent(listOf(data.optJSONArray("tracks")));
        }
        return new AudioTrackChangedEvent(data.optInt("currentTrack"));
    }

    static List<Object> listOf(JSONArray array) {
        List<Object> list = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                list.add(array.opt(i));
            }
        }
        return list;
    }
}
