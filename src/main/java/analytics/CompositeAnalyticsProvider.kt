/*
 * Fans analytics calls out to a list of Comscore providers, skipping null entries, and acts as a
 * single AnalyticsService. Only trackEvent changes its metadata: it copies the map and adds a
 * platform name key derived from the constructor's platformName. Screens and UUIDs pass through
 * unchanged.
 */
package analytics

import analytics.AnalyticsService
import qh.ComscoreAnalyticsProvider
import com.sydarix.qub.common.analytics.AnalyticsConstants
import com.sydarix.qub.common.analytics.EventType

class CompositeAnalyticsProvider(
    private val analyticsProviders: List<ComscoreAnalyticsProvider?>,
    private val platformName: String
) : AnalyticsService {

    /**
     * Add Platform info
     */
    private fun putPlatformName(
        map: Map<String, String?>?,
        platformName: String?,
    ): MutableMap<String, String?>? {
        var platform: String? = null
        // For example, "ANDROIDTVAPP" maps to the Android TV constant, while any unlisted name
        // stores the literal string "NULL".
        when (platformName) {
            "ANDROIDAPP" -> platform = AnalyticsConstants.TrackingProperties.PLATFORM_NAME_ANDROID.value
            "ANDROIDTVAPP" -> platform = AnalyticsConstants.TrackingProperties.PLATFORM_NAME_ANDROID_TV.value
            else -> platform = "NULL"
        }
        // Copying leaves the caller's map unmodified, and a null map gives null.
        val newMap: MutableMap<String, String?>? = map?.toMutableMap()
        newMap?.put(key = AnalyticsConstants.TrackingProperties.PLATFORM_NAME_KEY.value, platform)
        return newMap
    }

    override fun trackEvent(
        type: EventType,
        name: String,
        meta: Map<String, String?>?,
    ) {
        // platformName is non-null, so newMeta is null only when meta is null.
        val newMeta = platformName?.let { platformName ->
            meta?.let {
                putPlatformName(meta, platformName)
            }
        }

        analyticsProviders.forEach { analyticsProvider ->
            analyticsProvider?.trackEvent(type, name, newMeta)
        }
    }

    override fun trackScreen(screenName: String?, meta: Map<String, String?>?) {
        analyticsProviders.forEach {
            it?.trackScreen(screenName, meta)
        }
    }

    override fun setUuid(uuid: String) {
        analyticsProviders.forEach {
            it?.setUuid(uuid)
        }
    }
}
