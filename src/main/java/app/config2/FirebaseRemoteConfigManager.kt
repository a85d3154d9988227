/*
 * Fetches remote config through a chain of Tasks and keeps one string per
 * FirebaseRemoteConfigKeysEnum entry in a local map. On success, updateValues takes each key from
 * the container for getHandler.c, else from the one for getHandler.d, else an empty string.
 * Success, failure and cancellation all end in an emitted true, so collectors learn that a fetch
 * ended but not whether it succeeded.
 */
package app.config2

import android.util.Log
import id.a_2
import id.b_2
import jd.e_2
import jd.i_2
import jd.j_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import org.json.JSONException
import com.sydarix.qub.toolbox.abtesting.config.FirebaseRemoteConfigKeysEnum

class FirebaseRemoteConfigManager(private val firebaseRemoteConfig: b_2) {
    /**
     * Created with no replay or buffer, so an emitted true reaches only collectors already
     * subscribed at that moment.
     */
    private val fetchStateFlow = MutableSharedFlow<Boolean>()
    private val configValues: MutableMap<String, String> = HashMap()

    val fetchStateFlowValue: SharedFlow<Boolean> get() = fetchStateFlow.asSharedFlow()

    /**
     * The string kept for key, or null until a fetch has succeeded.
     */
    fun getConfigValue(key: FirebaseRemoteConfigKeysEnum): String? = configValues[key.value]

    fun fetchConfig() {
        val fch = firebaseRemoteConfig.g
        val firebaseRemoteConfigSettings = fch.h
        val fetchMinimumFetchInterval = i_2.j
        val fetchExponentialBackoffPropertyName = "minimum_fetch_interval_in_seconds"
        val minimumFetchInterval = firebaseRemoteConfigSettings.a.getLong(fetchExponentialBackoffPropertyName, fetchMinimumFetchInterval)

        val fetchExecutor = fch.f.b()
        // continueWithTask runs once the task from fch.f.b() completes, whatever its outcome,
        // while each onSuccessTask runs only if the step before it succeeded, so an early failure
        // goes straight to the failure listener.
        val fetchTask = fetchExecutor.continueWithTask(fch.c,  e_2(fch, minimumFetchInterval)).onSuccessTask(
            com.google.android.exoplayer2.upstream.cache.a_2(12)
        )
        fetchTask.onSuccessTask(firebaseRemoteConfig.c, a_2(firebaseRemoteConfig))
            .addOnSuccessListener(
            ) {
                updateValues()
            }
            .addOnFailureListener {
                // A failed or cancelled fetch leaves configValues unchanged, so values from an
                // earlier successful fetch stay readable.
                notifyFetchConfigEnded()
            }.addOnCanceledListener {
                notifyFetchConfigEnded()
            }
    }

    private fun notifyFetchConfigEnded() {
        CoroutineScope(Dispatchers.Default).launch {
            fetchStateFlow.emit(true)
        }
    }

    private fun updateValues()
    {
        FirebaseRemoteConfigKeysEnum.values().forEach { frce ->
            val key = frce.value
            val configKey = frce.value
            val getHandler = firebaseRemoteConfig.h
            // A null container and a JSONException while reading the key both yield null, which
            // sends the key to the default path below.
            val activatedConfigs = j_2.a(getHandler.c)
            var valueStr: String? = if (activatedConfigs != null) {
                try {
                    activatedConfigs.b.getString(configKey)
                } catch (e: JSONException) {
                    null
                }
            } else {
                null
            }
            if (valueStr != null) {
                // Notify the registered listeners of the activated value
                val activatedContainer = j_2.a(getHandler.c)
                if (activatedContainer != null) {
                    // Holding the lock on getHandler.a while posting one u_2 task per consumer to
                    // executor getHandler.b keeps this iteration from overlapping other code that
                    // locks the same object.
                    synchronized(getHandler.a) {
                        for (consumer in getHandler.a) {
                            getHandler.b.execute(androidx.emoji2.text.u_2(consumer, 5, configKey, activatedContainer))
                        }
                    }
                }
            } else {
                // Value not found in the activated configs
                val defaultValueCache = j_2.a(getHandler.d)
                // Use defaults if possible, empty string otherwise
                val cDefaultValue = if (defaultValueCache != null) {
                    try {
                        defaultValueCache.b.getString(configKey)
                    } catch (e: JSONException) {
                        null
                    }
                } else {
                    null
                }
                if (cDefaultValue != null)  {
                    valueStr = cDefaultValue
                } else {
                    Log.w(
                        "FirebaseRemoteConfig",
                        String.format(
                            "No value of type '%s' exists for parameter key '%s'.",
                            "String",
                            configKey
                        ),
                    )
                    // With the empty-string fallback every enum key ends up mapped, so after the
                    // first successful fetch getConfigValue returns "" rather than null for a key
                    // missing from both containers.
                    valueStr = ""
                }
            }
            configValues[key] = valueStr
        }
        notifyFetchConfigEnded()
    }
}
