// Stand-in for the JW Player SDK's playlist item JSON parser under its shrunk name s_2 (not served
// here); only what the app calls: b(json) reads one playlist item.
package com.jwplayer.api.b.a;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import media.MediaItemData;

public class s_2 {
    /** The playlist item the JSON object describes; a missing duration reads as none. */
    public MediaItemData b(JSONObject json) {
        List<Object> tracks = new ArrayList<>();
        JSONArray array = json.optJSONArray("tracks");
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                tracks.add(array.opt(i));
            }
        }
        return new MediaItemData(json.optString("title", null), json.optString("description", null),
                json.optString("image", null), json.optString("file", null), json.optString("mediaid", null),
                json.optString("feedid", null), json.has("duration") ? json.optInt("duration") : null, tracks);
    }
}
