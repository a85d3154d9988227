package analytics

import com.sydarix.qub.common.analytics.EventType

/**
 * The app's analytics entry point: events, screens and the user's uuid, passed on to the
 * analytics providers (see CompositeAnalyticsProvider).
 */
interface AnalyticsService {

    fun trackEvent(type: EventType, name: String, meta: Map<String, String?>?)

    fun trackScreen(screenName: String?, meta: Map<String, String?>?)

    fun setUuid(uuid: String)
}
