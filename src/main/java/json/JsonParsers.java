package json;

import captions.ChapterData;

import com.google.firebase.messaging.z_2;
import com.jwplayer.pub.api.media.captions.CaptionType;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads the player's JSON forms of its own objects. */
public final class JsonParsers {
    private JsonParsers() {
    }

    /**
     * A caption track as {"file", "kind", "label", "default"}; the kind is named in lower case
     * ("captions", "thumbnails") and defaults to captions; another kind (chapters) is left unset.
     */
    public static ChapterData parseCaptionTrack(JSONObject json) throws JSONException {
        z_2 builder = new z_2(19, 0);
        builder.b = json.has("file") ? json.getString("file") : null;
        builder.e = json.has("label") ? json.getString("label") : null;
        builder.c = json.has("default") ? Boolean.valueOf(json.getBoolean("default")) : null;
        String kind = json.optString("kind", "captions");
        for (CaptionType type : CaptionType.values()) {
            if (type.name().equalsIgnoreCase(kind)) {
                builder.d = type;
            }
        }
        return new ChapterData(builder);
    }
}
