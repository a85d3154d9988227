/*
 * Turns sheet events into analytics events. On close, it also reports the later press to the
 * incentive service.
 */
package app.incentive

import androidx.lifecycle.ViewModel
import com.sydarix.qub.common.analytics.AnalyticsConstants
import com.sydarix.qub.common.analytics.EventType
import analytics.AnalyticsService

class IncentiveConnectionViewModel(private val incentiveConnectionService: IncentiveService,
                                   private val analyticsService: AnalyticsService) : ViewModel() {

    fun onClose() {
        // Recording the press first resets the service's show count and stores the press time that
        // starts the cooldown.
        incentiveConnectionService.recordLaterPress()
        analyticsService.trackEvent(EventType.ACTION, AnalyticsConstants.TrackingEventType.INCENTIVE_CONNECTION_CLOSE.value, null)
    }

    fun onScreenShown() {
        analyticsService.trackEvent(EventType.SCREEN, AnalyticsConstants.TrackingEventType.INCENTIVE_CONNECTION_VIEW.value, null)
    }
}
