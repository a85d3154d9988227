package ads.json;

import captions.ChapterData;

import cuepoints.AdCuePoint;

import media.CueData;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes the player's JSON shapes. The instance methods serve the mapper kind the caller
 * made (kind 5: the cue list the page script sends and receives); the static helpers parse WebVTT
 * times and write a caption track.
 */
public final class JsonMapper {
    public final int kind;

    public JsonMapper(int kind) {
        this.kind = kind;
    }

    /**
     * Each cue becomes {"id", "startTime", "endTime"}; an end time that is not a number is left out.
     * An ad break marker (AdCuePoint) is written in its own shape.
     */
    public final JSONArray toJsonArray(List list) {
        JSONArray array = new JSONArray();
        for (Object item : list) {
            if (item instanceof AdCuePoint) {
                array.put(((AdCuePoint) item).toJson());
                continue;
            }
            CueData cue = (CueData) item;
            JSONObject json = new JSONObject();
            try {
                json.put("id", cue.id);
                json.put("startTime", cue.startTime);
                if (!Double.isNaN(cue.endTime)) {
                    json.put("endTime", cue.endTime);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            array.put(json);
        }
        return array;
    }

    /**
     * The reverse of toJsonArray. Entries without "id" or "startTime" are skipped; a missing end
     * time becomes NaN. Text that is not a JSON array gives an empty list.
     */
    public final List parse(String json) {
        List cues = new ArrayList();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject cue = array.getJSONObject(i);
                if (cue.has("id") && cue.has("startTime")) {
                    cues.add(new CueData(cue.getInt("id"), cue.getDouble("startTime"), cue.optDouble("endTime")));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return cues;
    }

    /**
     * A WebVTT timestamp, "hh:mm:ss.ttt" or "mm:ss.ttt", in seconds. A comma is accepted as the
     * decimal mark.
     */
    public static double parseTime(String text) {
        String[] parts = text.replace(',', '.').split(":");
        double seconds = 0.0d;
        for (String part : parts) {
            seconds = seconds * 60.0d + Double.parseDouble(part.trim());
        }
        return seconds;
    }

    /**
     * A caption track as {"file", "kind", "label", "default"}, the form json.JsonParsers reads back;
     * unset values are left out.
     */
    public static String toJson(ChapterData track) {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("file", track.file);
            json.putOpt("kind", track.kind == null ? null : track.kind.name().toLowerCase(java.util.Locale.ROOT));
            json.putOpt("label", track.label);
            json.putOpt("default", track.isDefault);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
