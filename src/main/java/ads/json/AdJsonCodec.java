/*
 * Converts ad break entries between org.json form and AdBreakData. parseAds and parseAd read the
 * keys "tag", "offset", "skipoffset", "type" and "custParams" into the fields of an i_2 object,
 * and AdBreakData is built from that object. toJson and toJsonArray write the same keys back, so
 * one tag round-trips as a plain string and several tags as an array.
 */
package ads.json;

import adbreak.AdBreakData;

import com.facebook.i_2;
import com.jwplayer.pub.api.media.ads.AdType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdJsonCodec {

    /**
     * Used when an entry has no "type" key or an empty one.
     */
    public static final AdType DEFAULT_TYPE = AdType.LINEAR;

    /**
     * Accepts "tag" either as an array, copied in order, or as a single value. When the key is
     * absent the result is still a one-element list holding optString's fallback, so field b is
     * never left null by this method.
     */
    public static void parseTags(JSONObject jsonObject, i_2 target) throws JSONException {
        JSONArray tagsArray = jsonObject.optJSONArray("tag");
        if (tagsArray != null) {
            ArrayList tags = new ArrayList();
            for (int i = 0; i < tagsArray.length(); i++) {
                tags.add(tagsArray.getString(i));
            }
            target.b = tags;
            return;
        }
        String tag = jsonObject.optString("tag");
        String[] tagsArr = {tag};
        ArrayList tags2 = new ArrayList();
        Collections.addAll(tags2, tagsArr);
        target.b = tags2;
    }

    public static ArrayList parseAds(JSONArray adsArray) throws JSONException {
        ArrayList ads = new ArrayList();
        for (int i = 0; i < adsArray.length(); i++) {
            ads.add(parseAd(adsArray.getJSONObject(i)));
        }
        return ads;
    }

    /**
     * A null object gives null instead of throwing. Tags come from a nested "ad" object when one
     * is present, and otherwise from the entry itself.
     */
    public static AdBreakData parseAd(JSONObject json) throws JSONException {
        if (json == null) {
            return null;
        }
        i_2 builder = new i_2(12);
        if (json.has("ad")) {
            parseTags(json.getJSONObject("ad"), builder);
        } else {
            parseTags(json, builder);
        }
        builder.c = json.optString("offset", null);
        // skipoffset stays null when absent, which lets toJson omit it. A present but non-numeric
        // value makes getInt throw JSONException.
        builder.e = json.has("skipoffset") ? Integer.valueOf(json.getInt("skipoffset")) : null;
        String typeStr = json.optString("type");
        AdType type = DEFAULT_TYPE;
        if (!typeStr.isEmpty()) {
            type = AdType.valueByName(typeStr);
        }
        builder.d = type;
        if (json.has("custParams")) {
            JSONObject customParams = json.getJSONObject("custParams");
            // names() returns null for an empty object; in that case field f is left unset rather
            // than given an empty map.
            JSONArray customParamKeys = customParams.names();
            if (customParamKeys != null) {
                HashMap customParamsMap = new HashMap();
                for (int i = 0; i < customParamKeys.length(); i++) {
                    String key = customParamKeys.getString(i);
                    customParamsMap.put(key, customParams.getString(key));
                }
                builder.f = customParamsMap;
            }
        }
        return new AdBreakData(builder);
    }

    /**
     * Null input gives null. A tag list of exactly one item is written as a string, and any other
     * size, including zero, is written as an array.
     */
    public static JSONObject toJson(AdBreakData ad) {
        if (ad == null) {
            return null;
        }
        JSONObject json = new JSONObject();
        List list = ad.tags;
        try {
            if (list != null) {
                if (list.size() != 1) {
                    JSONArray tagsArray = new JSONArray();
                    for (String str : (List<String>) list) {
                        tagsArray.put(str);
                    }
                    json.putOpt("tag", tagsArray);
                } else {
                    json.putOpt("tag", list.get(0));
                }
            }
            // putOpt skips null values, so a missing offset or skip offset produces no key.
            json.putOpt("offset", ad.getOffset());
            json.putOpt("skipoffset", ad.skipOffset);
            // Lower-cased with Locale.US so the result does not depend on the device locale; for
            // example LINEAR becomes "linear".
            String typeStr = ad.type.toString().toLowerCase(Locale.US);
            json.putOpt("type", typeStr);
        } catch (JSONException e) {
            e.printStackTrace();
            return json;
        }
        Map customParams = ad.customParams;
        if (customParams == null) {
            return json;
        }
        try {
            JSONObject customParamsObj = new JSONObject();
            Set<String> keySet = customParams.keySet();
            for (String key : keySet) {
                Object valueObj = customParams.get(key);
                customParamsObj.putOpt(key, valueObj);
            }
            json.putOpt("custParams", customParamsObj);
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        return json;
    }

    /**
     * Keeps list order, with one converted element per entry.
     */
    public static JSONArray toJsonArray(List ads) {
        if (ads == null) {
            return null;
        }
        JSONArray adsArray = new JSONArray();
        Iterator it = ads.iterator();
        while (it.hasNext()) {
            AdBreakData ad = (AdBreakData) it.next();
            JSONObject adJson = toJson(ad);
            adsArray.put(adJson);
        }
        return adsArray;
    }
}
