// Stand-in for the IAB OM SDK's display and JSON helpers (not served here); only what the app
// calls: the display density and window manager set at activation, and a JSON put that swallows
// errors.
package utils;

import android.util.Log;
import android.view.WindowManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class DisplayUtils {
    public static float density;
    public static WindowManager windowManager;

    private DisplayUtils() {
    }

    public static void putJson(JSONObject object, String key, Object value) {
        try {
            object.put(key, value);
        } catch (JSONException e) {
            Log.e("OMSDK", "JSON error for " + key, e);
        }
    }
}
