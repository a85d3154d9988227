package tracking

import analytics.AnalyticsService
import app.analytics2.BaseAnalyticsInteractor
import screen.store.QubScreen
import screen.store.ScreenStore

/**
 * Tracks the common screens: every screen that has no tracker of its own (the see-all screens
 * have theirs), named by its screen name without the QUB_SCREEN_ prefix, in lower case.
 */
class CommonsAnalyticsTracker(
    qubNavigationService: ScreenStore,
    analyticsService: AnalyticsService,
) : BaseAnalyticsInteractor(qubNavigationService, analyticsService) {

    override fun getScreenName(screen: QubScreen): String? {
        return screen.name.removePrefix("QUB_SCREEN_").lowercase().ifEmpty { null }
    }

    override fun shouldTrack(screen: QubScreen): Boolean {
        return screen.name !in setOf("QUB_SCREEN_SEARCH_SEE_ALL", "QUB_SCREEN_MULTI_CONTENT_SEE_ALL")
    }
}
