package cuepoints;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A marker the web player draws on its time slider where an ad break starts: the start time as
 * text (seconds, for example "30.0"), its title and its type.
 */
public final class AdCuePoint {
    public final String begin;
    public final String text;
    public final String cueType;

    public AdCuePoint(String begin, String text, String cueType) {
        this.begin = begin;
        this.text = text;
        this.cueType = cueType;
    }

    /** The marker as the page script's setCues takes it: {"begin", "text", "cueType"}. */
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("begin", this.begin);
            json.put("text", this.text);
            json.put("cueType", this.cueType);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }
}
