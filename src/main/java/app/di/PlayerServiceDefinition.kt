package app.di

import app.content4.TrackPlayerImpl
import player3.PlayerController
import player3.PlaylistPlayer
import player3.TrackPlayer
import tracking.AnalyticsTracker

/**
 * playerController and analyticsTracker are requested with "PLAYER_SERVICE" and
 * "PLAYER_ANALYTICS", while playlistPlayer has no key string. AnalyticsTracker is also the type
 * ProgressAnalyticsDefinition returns.
 */
val PlayerServiceDefinition: Function2<z00.a_2, w00.a_2, TrackPlayer> =
    {
            scope: z00.a_2,
            _: w00.a_2
        ->
        TrackPlayerImpl(
            playerController =
                scope.c(
                    PlayerController::class,
                    x00.b_2.b("PLAYER_SERVICE"),
                    null,
                ),
            analyticsTracker =
                scope.c(
                    AnalyticsTracker::class,
                    x00.b_2.b("PLAYER_ANALYTICS"),
                    null,
                ),
            playlistPlayer =
                scope.c(
                    PlaylistPlayer::class,
                    null,
                    null,
                ),
        )
    }
