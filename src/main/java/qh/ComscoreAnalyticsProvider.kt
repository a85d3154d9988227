package qh

import com.sydarix.qub.common.analytics.EventType

/**
 * One analytics provider (Segment, Firebase, Comscore, or none); CompositeAnalyticsProvider
 * forwards every event, screen and uuid to each of them.
 */
interface ComscoreAnalyticsProvider {

    fun trackEvent(type: EventType, name: String, meta: Map<String, String?>?)

    fun trackScreen(screenName: String?, meta: Map<String, String?>?)

    fun setUuid(uuid: String)
}
