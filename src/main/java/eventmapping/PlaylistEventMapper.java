package eventmapping;

import com.jwplayer.api.b.a.s_2;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import events.PlaylistEvent;
import events.PlaylistItemEvent;
import media.MediaItemData;

/**
 * Turns the web player's playlist events into their event objects, reading the items with the
 * item parser. Kind 0 serves the playlist (PlaylistEventType); kind 1 the related content
 * (RelatedEventType), whose events are handed on as their data.
 */
public class PlaylistEventMapper extends EventMapper {
    public final s_2 itemParser;

    public PlaylistEventMapper(s_2 itemParser, int kind) {
        super(kind);
        this.itemParser = itemParser;
    }

    @Override
    public Object map(Enum<?> type, JSONObject data) {
        if (kind != 0) {
            return data;
        }
        switch (type.name()) {
            case "PLAYLIST": {
                List<MediaItemData> playlist = new ArrayList<>();
                JSONArray items = data.optJSONArray("playlist");
                if (items != null) {
                    for (int i = 0; i < items.length(); i++) {
                        JSONObject item = items.optJSONObject(i);
                        if (item != null) {
                            playlist.add(itemParser.b(item));
                        }
                    }
                }
                return new PlaylistEvent(playlist);
            }
            case "PLAYLIST_ITEM": {
                JSONObject item = data.optJSONObject("item");
                return new PlaylistItemEvent(data.optInt("index"), item != null ? itemParser.b(item) : null);
            }
            default:
                return data;
        }
    }
}
