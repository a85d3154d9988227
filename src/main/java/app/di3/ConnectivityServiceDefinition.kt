/*
 * Binds the ContentSelector interface to PlayingStateServiceImpl, which combines the shared player
 * view model with the TrackPlayer.
 */
package app.di3

import app.player.viewmodel.PlayerSharedViewModel
import app.player.viewmodel.PlayingStateServiceImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import player3.ContentSelector
import player3.TrackPlayer

internal object ConnectivityServiceDefinition : Function2<Scope, ParametersHolder, ContentSelector> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ContentSelector {
        // The declared result type is ContentSelector, so code using this factory sees only that
        // interface.
        return PlayingStateServiceImpl(
            playerSharedViewModel = p1.get<PlayerSharedViewModel>(),
            queuePlayerService = p1.get<TrackPlayer>()
        )
    }
}
