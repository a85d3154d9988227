package wm

import qh.ComscoreAnalyticsProvider
import com.sydarix.qub.common.analytics.EventType

/**
 * The provider bound where a vendor is turned off: it accepts every call and sends nothing.
 */
class NoOpAnalyticsProvider : ComscoreAnalyticsProvider {

    override fun trackEvent(type: EventType, name: String, meta: Map<String, String?>?) = Unit

    override fun trackScreen(screenName: String?, meta: Map<String, String?>?) = Unit

    override fun setUuid(uuid: String) = Unit
}
