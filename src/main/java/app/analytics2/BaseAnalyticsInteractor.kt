/*
 * Turns screen changes from a ScreenStore into screen analytics events. After init, a coroutine
 * collects each screen list and takes its last entry. It then asks the subclass for a name,
 * properties and a track decision before calling AnalyticsService.trackEvent.
 */
package app.analytics2

import analytics.AnalyticsService
import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingProperties
import com.sydarix.qub.common.analytics.EventType
import com.sydarix.qub.toolbox.toNonNullMap
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import logging.Logger
import screen.store.QubScreen
import screen.store.ScreenStore

abstract class BaseAnalyticsInteractor(
    private val qubNavigationService: ScreenStore,
    private val analyticsService: AnalyticsService,
    dispatcher: CoroutineDispatcher = Dispatchers.Default,
) : Interactor {

    /**
     * SupervisorJob keeps one failed child from cancelling the scope, and the handler logs
     * exceptions that escape launched coroutines instead of letting them propagate.
     */
    private val scope = CoroutineScope(dispatcher + SupervisorJob() + AnalyticsExceptionHandler())

    abstract fun getScreenName(screen: QubScreen): String?

    open fun getScreenProperties(screen: QubScreen): Map<String, String?> {
        // Keys not listed in mapTrackingKey all become null, and mapKeys keeps only the last value
        // for equal keys, so two unknown params collapse into one null-keyed entry.
        return screen.params
            .mapKeys { mapTrackingKey(it.key) }
            .toNonNullMap()
    }

    abstract fun shouldTrack(screen: QubScreen): Boolean


    override fun init() {
        // Each call launches another collector, so calling init twice sends every screen event
        // twice.
        scope.launch {
            qubNavigationService.observeScreens().collect { screens ->
                trackScreens(screens)
            }
        }
    }

    private fun mapTrackingKey(key: String): String? {
        return when (key) {
            "MEDIA_TYPES" -> TrackingProperties.MEDIA_TYPES.value
            "SLUG" -> TrackingProperties.SLUG.value
            "OWNER" -> TrackingProperties.OWNER.value
            "FAMILY_TYPE" -> TrackingProperties.FAMILY_TYPE.value
            else -> null
        }
    }

    private fun trackScreens(list: List<QubScreen>) {
        val screen = list.lastOrNull() ?: return
        val screenName = getScreenName(screen) ?: return
        // Properties are built even when shouldTrack later returns false.
        val properties = getScreenProperties(screen)
        if (shouldTrack(screen)) {
            analyticsService.trackEvent(EventType.SCREEN, screenName, properties)
        }
    }

    private class AnalyticsExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.log(exception.toString())
        }
    }
}
