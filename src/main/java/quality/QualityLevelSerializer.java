package quality;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Writes quality levels the way the web player reads them: index, label, bitrate, width, height. */
public final class QualityLevelSerializer {
    public final JSONArray toJson(List levels) {
        JSONArray array = new JSONArray();
        for (Object item : levels) {
            QualityLevel level = (QualityLevel) item;
            JSONObject json = new JSONObject();
            try {
                json.put("index", level.index);
                json.put("label", level.getLabel());
                json.put("bitrate", level.bitrate);
                json.put("width", level.width);
                json.put("height", level.height);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            array.put(json);
        }
        return array;
    }
}
