/*
 * Builds PlayerAnalyticsTracker, exposed as AnalyticsTrackerBase, from an analytics event service,
 * a cast controller and a progression body API, all taken from the scope.
 */
package app.di

import analytics.PlayerAnalyticsTracker
import app.progression.ProgressionBodyApi
import cast.CastController
import analytics.AnalyticsEventService
import analytics.AnalyticsTrackerBase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named

/**
 * Two of the three lookups are qualified: ANALYTICS_EVENT_SERVICE and the progress-service name.
 * The CastController is unqualified. If any of them has no matching definition, Koin throws when
 * this tracker is requested.
 */
val ProgressAnalyticsDefinition: Function2<Scope, ParametersHolder, AnalyticsTrackerBase> =
    {
            scope: Scope,
            _: ParametersHolder,
        ->
        PlayerAnalyticsTracker(
            analyticsEventService =
                scope.get(
                    AnalyticsEventService::class,
                    named("ANALYTICS_EVENT_SERVICE"),
                    null,
                ),
            castService =
                scope.get(
                    CastController::class,
                    null,
                    null,
                ),
            progressionService =
                scope.get(
                    ProgressionBodyApi::class,
                    named("QUB_PROGRESS_SERVICE"),
                    null,
                ),
        )
    }
