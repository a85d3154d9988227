package comscore

import qh.ComscoreAnalyticsProvider
import com.comscore.Analytics
import com.sydarix.qub.common.analytics.EventType

/**
 * The comScore provider of the app's analytics: screens (and events of the SCREEN type) are notified to comScore as
 * view events, other events as hidden events, each with its properties as labels and its name under "name".
 * comScore measures no user, so the uuid is not passed on.
 */
class ComscoreEventTracker : ComscoreAnalyticsProvider {

    override fun trackEvent(type: EventType, name: String, meta: Map<String, String?>?) {
        if (type == EventType.SCREEN) {
            trackScreen(name, meta)
        } else {
            Analytics.notifyHiddenEvent(labels(name, meta))
        }
    }

    override fun trackScreen(screenName: String?, meta: Map<String, String?>?) {
        Analytics.notifyViewEvent(labels(screenName, meta))
    }

    override fun setUuid(uuid: String) = Unit

    private fun labels(name: String?, meta: Map<String, String?>?): Map<String, String> =
        meta.orEmpty().filterValues { it != null }.mapValues { it.value!! } + listOfNotNull(name?.let { "name" to it })
}
