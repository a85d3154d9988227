package app.di

import analytics.CompositePlayerAnalytics
import analytics.AnalyticsTrackerBase
import functions.p_2
import tw.h0_2
import tw.q_2
import x00.b_2

object PlayerAnalyticsDefinition : q_2<AnalyticsTrackerBase>(2), p_2<z00.a_2, w00.a_2, AnalyticsTrackerBase> {

    override fun y(instance: z00.a_2, params: w00.a_2): AnalyticsTrackerBase {
        // The audio tracker goes first and the video tracker second. Both are
        // AnalyticsTrackerBase, so swapping them still compiles.
        return CompositePlayerAnalytics(
            instance.c(h0_2.a.b(AnalyticsTrackerBase::class.java), b_2.b("AUDIO_PLAYER_ANALYTICS"), null),
            instance.c(h0_2.a.b(AnalyticsTrackerBase::class.java), b_2.b("VIDEO_PLAYER_ANALYTICS"), null)
        )
    }
}
