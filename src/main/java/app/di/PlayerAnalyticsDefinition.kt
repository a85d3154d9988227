/*
 * Combines the audio and video trackers, resolved as AnalyticsTrackerBase under
 * AUDIO_PLAYER_ANALYTICS and VIDEO_PLAYER_ANALYTICS, into one CompositePlayerAnalytics exposed as
 * PlayerAnalytics.
 */
package app.di

import analytics.CompositePlayerAnalytics
import analytics.AnalyticsTrackerBase
import analytics.PlayerAnalytics
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import kotlin.jvm.internal.Lambda

object PlayerAnalyticsDefinition : Lambda<PlayerAnalytics>(2), Function2<Scope, ParametersHolder, PlayerAnalytics> {

    override fun invoke(instance: Scope, params: ParametersHolder): PlayerAnalytics {
        // Both arguments have the same type, so only their position tells the composite which
        // tracker is audio and which is video.
        return CompositePlayerAnalytics(
            instance.get(AnalyticsTrackerBase::class, named("AUDIO_PLAYER_ANALYTICS"), null),
            instance.get(AnalyticsTrackerBase::class, named("VIDEO_PLAYER_ANALYTICS"), null)
        )
    }
}
