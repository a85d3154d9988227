package app.di

import analytics.PlayerAnalyticsTracker
import app.progression.ProgressionBodyApi
import cast.CastController
import tracking.AnalyticsEventService
import tracking.AnalyticsTracker

/**
 * Builds the AnalyticsTracker from the "ANALYTICS_EVENT_SERVICE" event service, the CastController
 * requested with no key string, and the "QUB_PROGRESS_SERVICE" progression API.
 * PlayerServiceDefinition requests its AnalyticsTracker with "PLAYER_ANALYTICS".
 */
val ProgressAnalyticsDefinition: Function2<z00.a_2, w00.a_2, AnalyticsTracker> =
    {
            scope: z00.a_2,
            _: w00.a_2,
        ->
        PlayerAnalyticsTracker(
            analyticsManager =
                scope.c(
                    AnalyticsEventService::class,
                    x00.b_2.b("ANALYTICS_EVENT_SERVICE"),
                    null,
                ),
            castController =
                scope.c(
                    CastController::class,
                    null,
                    null,
                ),
            progressService =
                scope.c(
                    ProgressionBodyApi::class,
                    x00.b_2.b("QUB_PROGRESS_SERVICE"),
                    null,
                ),
        )
    }
