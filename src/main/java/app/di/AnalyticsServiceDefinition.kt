package app.di

import analytics.AnalyticsTrackerImpl
import analytics.service.AnalyticsEventService
import analytics.service.AnalyticsService
import functions.p_2
import tw.h0_2
import tw.q_2
import x00.b_2

object AnalyticsServiceDefinition : q_2<AnalyticsEventService>(2), p_2<z00.a_2, w00.a_2, AnalyticsEventService> {

    override fun y(instance: z00.a_2, params: w00.a_2): AnalyticsEventService {
        // Built on the AnalyticsService named ANALYTICS_SERVICE and exposed only as
        // AnalyticsEventService.
        return AnalyticsTrackerImpl(instance.c(h0_2.a.b(AnalyticsService::class.java), b_2.b("ANALYTICS_SERVICE"), null))
    }
}
