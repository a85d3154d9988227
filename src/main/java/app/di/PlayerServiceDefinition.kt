/*
 * Assembles a TrackPlayer as TrackPlayerImpl from a player controller, an analytics tracker and a
 * playlist player, all resolved from the scope and passed by name.
 */
package app.di

import app.content4.TrackPlayerImpl
import player3.PlayerController
import player3.PlaylistPlayer
import player3.TrackPlayer
import tracking.AnalyticsTracker
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named

/**
 * The controller needs the PLAYER_SERVICE qualifier and the tracker needs PLAYER_ANALYTICS; the
 * playlist player is unqualified. The tracker is looked up by AnalyticsTracker, not by the
 * AnalyticsTrackerBase type that ProgressAnalyticsDefinition returns.
 */
val PlayerServiceDefinition: Function2<Scope, ParametersHolder, TrackPlayer> =
    {
            scope: Scope,
            _: ParametersHolder
        ->
        TrackPlayerImpl(
            playerController =
                scope.get(
                    PlayerController::class,
                    named("PLAYER_SERVICE"),
                    null,
                ),
            analyticsTracker =
                scope.get(
                    AnalyticsTracker::class,
                    named("PLAYER_ANALYTICS"),
                    null,
                ),
            playlistPlayer =
                scope.get(
                    PlaylistPlayer::class,
                    null,
                    null,
                ),
        )
    }
