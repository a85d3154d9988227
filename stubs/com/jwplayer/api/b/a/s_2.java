// Stand-in for the JW Player SDK's playlist item JSON parser under its shrunk name s_2 (not served
// here); it is the SDK's PlaylistItemParser: b(json) reads one playlist item, c(item) writes one,
// d(items) a list of them (null gives an empty array).
package com.jwplayer.api.b.a;

import com.jwplayer.api.parsing.json.PlaylistItemParser;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;

import media.MediaItemData;

public class s_2 extends PlaylistItemParser {
    public MediaItemData b(JSONObject json) {
        return parse(json);
    }

    public JSONObject c(MediaItemData item) {
        return toJson(item);
    }

    public JSONArray d(List items) {
        JSONArray array = new JSONArray();
        if (items != null) {
            for (Object item : items) {
                array.put(c((MediaItemData) item));
            }
        }
        return array;
    }
}
