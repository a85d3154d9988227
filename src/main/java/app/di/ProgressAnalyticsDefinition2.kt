/*
 * Builds a VideoPlayerAnalytics tracker. It combines the AnalyticsEventService qualified as
 * ANALYTICS_EVENT_SERVICE with the ProgressionBodyApi qualified as QUB_PROGRESS_SERVICE.
 */
package app.di

import analytics.VideoPlayerAnalytics
import analytics.AnalyticsEventService
import analytics.AnalyticsTrackerBase
import app.progression.ProgressionBodyApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import kotlin.jvm.internal.Lambda

object ProgressAnalyticsDefinition2 : Lambda<AnalyticsTrackerBase>(2), Function2<Scope, ParametersHolder, AnalyticsTrackerBase> {

    override fun invoke(instance: Scope, params: ParametersHolder): AnalyticsTrackerBase {
        // The tracker is returned as AnalyticsTrackerBase, the type PlayerAnalyticsDefinition
        // resolves under its audio and video qualifiers.
        return VideoPlayerAnalytics(
            instance.get(AnalyticsEventService::class, named("ANALYTICS_EVENT_SERVICE"), null),
            instance.get(ProgressionBodyApi::class, named("QUB_PROGRESS_SERVICE"), null)
        )
    }
}
