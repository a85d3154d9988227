/*
 * Maps the multi-content see-all screen, and only that screen, to the shared see-all tracking
 * event value, and marks it as the only screen this tracker tracks; reporting is left to
 * BaseAnalyticsInteractor.
 */
package app.analytics.multicontent

import analytics.AnalyticsService
import app.analytics2.BaseAnalyticsInteractor
import com.sydarix.qub.common.analytics.AnalyticsConstants
import screen.store.QubScreen
import screen.store.ScreenStore

class MultiContentSeeAllScreenTracker(
    qubNavigationService: ScreenStore,
    analyticsService: AnalyticsService,
) : BaseAnalyticsInteractor(qubNavigationService, analyticsService) {

    override fun getScreenName(screen: QubScreen): String? {
        return when (screen.name) {
            "QUB_SCREEN_MULTI_CONTENT_SEE_ALL" -> AnalyticsConstants.TrackingEventType.SEE_ALL.value
            else -> null
        }
    }

    /**
     * Checks the same screen name that getScreenName matches, so the two answers stay in step: a
     * screen that is tracked always has a non-null name.
     */
    override fun shouldTrack(screen: QubScreen): Boolean {
        return screen.name == "QUB_SCREEN_MULTI_CONTENT_SEE_ALL"
    }
}
