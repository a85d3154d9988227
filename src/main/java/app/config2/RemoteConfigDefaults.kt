/*
 * Applies a twelve-hour minimum fetch interval and loads key/value defaults from an XML resource
 * when constructed. setDefaults reads the remoteConfig getter once into fch, because the getter
 * calls kd.a_2.a(Firebase) again on every access, and both the settings task and the defaults step
 * go through that one reference. Neither returned task is kept or awaited, so construction
 * finishes before they complete and their failures go unreported.
 */
package app.config2

import android.util.Log
import com.google.android.gms.tasks.Tasks
import com.google.firebase.ktx.Firebase
import com.nurun.tva_sports.R
import id.b_2
import jd.d_2
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.xmlpull.v1.XmlPullParserException
import java.io.IOException
import java.util.HashMap

class RemoteConfigDefaults {
    val remoteConfig: b_2 get() = kd.a_2.a(Firebase)

    /**
     * 12 * 3600 = 43200 seconds.
     */
    private val minimumFetchIntervalSeconds = 12 * 3600L

    init {
        // Each new instance repeats the settings and defaults work.
        setDefaults()
    }

    private fun setDefaults() {

        val fch = remoteConfig

        // Build settings
        val firebaseRemoteConfigSettings =
            kd.a_2.b {
                val interval = minimumFetchIntervalSeconds
                if (interval < 0L) {
                    throw IllegalArgumentException(
                        "Minimum interval between fetches has to be a non-negative number. " + interval + " is an invalid argument")
                }
                this.a = interval
            }
        com.brightcove.player.network.c_2(2, fch, firebaseRemoteConfigSettings).also { setConfigSettingsCallable ->
            Tasks.call(fch.c, setConfigSettingsCallable)
        }

        // Open the local XML defaults
        val context = fch.a
        val inAppDefaultsMap = HashMap<String, String>()
        try {
            val resources = context.resources
            if (resources == null) {
                Log.e(
                    "FirebaseRemoteConfig",
                    "Could not find the resources of the current context while trying to set defaults from an XML.")
            } else {
                val resId = R.xml.remote_config_values
                val xmlParser = resources.getXml(resId)
                try {
                var loadingJsonKeysName: String? = null
                var keyStr: String? = null
                var valueStr: String? = null
                var eventType = xmlParser.eventType
                // Event codes follow XmlPullParser: 1 END_DOCUMENT, 2 START_TAG, 3 END_TAG, 4
                // TEXT.
                while (eventType != 1) {
                    if (eventType == 2) {
                        loadingJsonKeysName = xmlParser.name
                    } else if (eventType == 3) {
                        // For <entry><key>a</key><value>b</value></entry>, the key and value text
                        // events fill keyStr and valueStr, and the closing entry tag stores a→b; a
                        // later entry with key a overwrites it.
                        if (xmlParser.name == "entry") {
                            if (keyStr != null && valueStr != null) {
                                inAppDefaultsMap.put(keyStr, valueStr)
                            } else {
                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.")
                            }
                            // Reset so an entry lacking a tag cannot reuse the previous entry's
                            // key or value.
                            keyStr = null;
                            valueStr = null;
                        }
                        // Cleared on every end tag, so text after a closing tag is not attributed
                        // to it.
                        loadingJsonKeysName = null;
                    } else if (eventType == 4 && loadingJsonKeysName != null) {
                        val tagName = loadingJsonKeysName
                        if ("key" == tagName) {
                            keyStr = xmlParser.text;
                        } else if ("value" == tagName) {
                            valueStr = xmlParser.text;
                        } else {
                            // Text inside any tag other than key or value, such as entry itself,
                            // lands here.
                            Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.")
                        }
                    }
                    eventType = xmlParser.next();
                }
                } finally {
                    xmlParser.close()
                }
            }
        }
        catch (ex: XmlPullParserException) {
            // A parse error keeps the entries read so far and still stores them as defaults.
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", ex);
        }
        catch (ex: IOException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", ex);
        }

        // Store back to firebase remote config as default values
        val configContainer: d_2
        try {
            val defaultConfigMap = JSONObject(inAppDefaultsMap as Map<*, *>?);
            configContainer = d_2(defaultConfigMap, d_2.f, JSONArray(), JSONObject())
        } catch (ex: JSONException) {
            Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", ex);
            // On a JSONException nothing is stored and the method returns.
            Tasks.forResult<Void?>(null);
            return
        }

        fch.f.c(configContainer).onSuccessTask(com.google.android.exoplayer2.upstream.cache.a_2(11))
    }

    companion object {
    }
}
