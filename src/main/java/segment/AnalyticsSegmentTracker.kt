package segment

import qh.ComscoreAnalyticsProvider
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import com.sydarix.qub.common.analytics.EventType

/**
 * The Segment provider of the app's analytics: screens (and events of the SCREEN type) go to Segment as screen
 * calls, other events as track calls, and the user's uuid as the identified user. Segment queues them on the device
 * and sends them in batches to the connection that BaseMainActivity gave it.
 */
class AnalyticsSegmentTracker(private val analytics: Analytics) : ComscoreAnalyticsProvider {

    override fun trackEvent(type: EventType, name: String, meta: Map<String, String?>?) {
        if (type == EventType.SCREEN) {
            trackScreen(name, meta)
        } else {
            analytics.track(name, properties(meta))
        }
    }

    override fun trackScreen(screenName: String?, meta: Map<String, String?>?) {
        analytics.screen(screenName, properties(meta))
    }

    override fun setUuid(uuid: String) {
        analytics.identify(uuid)
    }

    private fun properties(meta: Map<String, String?>?) = Properties().apply { meta?.let { putAll(it) } }
}
