package app.di

import analytics.VideoPlayerAnalytics
import analytics.service.AnalyticsEventService
import analytics.AnalyticsTrackerBase
import app.progression.ProgressionBodyApi
import functions.p_2
import tw.h0_2
import tw.q_2
import x00.b_2

object ProgressAnalyticsDefinition2 : q_2<AnalyticsTrackerBase>(2), p_2<z00.a_2, w00.a_2, AnalyticsTrackerBase> {

    override fun y(instance: z00.a_2, params: w00.a_2): AnalyticsTrackerBase {
        // VideoPlayerAnalytics takes the ANALYTICS_EVENT_SERVICE event service and the
        // ProgressionBodyApi named QUB_PROGRESS_SERVICE, in that order.
        return VideoPlayerAnalytics(
            instance.c(h0_2.a.b(AnalyticsEventService::class.java), b_2.b("ANALYTICS_EVENT_SERVICE"), null),
            instance.c(h0_2.a.b(ProgressionBodyApi::class.java), b_2.b("QUB_PROGRESS_SERVICE"), null)
        )
    }
}
