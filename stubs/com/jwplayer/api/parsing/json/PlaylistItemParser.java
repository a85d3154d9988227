// Stand-in for the JW Player SDK's PlaylistItemParser (not served here); only what the app calls:
// parse(json) reads one playlist item (with the HTTP headers of its media, "httpheaders"), toJson(item)
// writes one. The SDK also names it by its shrunk
// name com.jwplayer.api.b.a.s_2.
package com.jwplayer.api.parsing.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import media.MediaItemData;

public class PlaylistItemParser {
    /** The playlist item the JSON object describes; a missing duration reads as none. */
    public MediaItemData parse(JSONObject json) {
        List<Object> tracks = new ArrayList<>();
        JSONArray array = json.optJSONArray("tracks");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                tracks.add(array.opt(i));
            }
        }
        MediaItemData item = new MediaItemData(json.optString("title", null), json.optString("description", null),
                json.optString("image", null), json.optString("file", null), json.optString("mediaid", null),
                json.optString("feedid", null), json.has("duration") ? json.optInt("duration") : null, tracks);
        JSONObject headers = json.optJSONObject("httpheaders");
        if (headers != null) {
            Map<String, String> options = new HashMap<>();
            for (Iterator<String> keys = headers.keys(); keys.hasNext(); ) {
                String key = keys.next();
                options.put(key, headers.optString(key));
            }
            item.sourceOptions = options;
        }
        return item;
    }

    /** The JSON object of a playlist item, as parse reads it back; unset values are left out. */
    public JSONObject toJson(MediaItemData item) {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("title", item.title);
            json.putOpt("description", item.description);
            json.putOpt("image", item.image);
            json.putOpt("file", item.file);
            json.putOpt("mediaid", item.mediaId);
            json.putOpt("feedid", item.feedId);
            json.putOpt("duration", item.duration);
            if (item.sourceOptions != null) {
                json.put("httpheaders", new JSONObject(item.sourceOptions));
            }
            JSONArray tracks = new JSONArray();
            if (item.tracks != null) {
                for (Object track : item.tracks) {
                    tracks.put(track);
                }
            }
            json.put("tracks", tracks);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }
}
