/*
 * Creates MediaSessionCallback with the shared player view model as its player controller and
 * remote config from the scope.
 */
package app.di3

import app.config3.RemoteConfigSource
import app.player.viewmodel.PlayerSharedViewModel
import app.playback2.MediaSessionCallback
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SessionStoreDefinition : Function2<Scope, ParametersHolder, MediaSessionCallback> {
    override fun invoke(p1: Scope, p2: ParametersHolder): MediaSessionCallback {
        // PlayerSharedViewModel is passed under the playerController name, so it must fit that
        // parameter's type.
        return MediaSessionCallback(
            playerController = p1.get<PlayerSharedViewModel>(),
            configService = p1.get<RemoteConfigSource>()
        )
    }
}
