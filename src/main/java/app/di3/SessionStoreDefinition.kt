package app.di3

import app.config3.RemoteConfigSource
import app.player.viewmodel.PlayerSharedViewModel
import app.playback2.MediaSessionCallback
import mediasession.MediaSessionController
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

private object SessionStoreDefinition : Function2<Scope, ParametersHolder, MediaSessionCallback> {
    override fun invoke(p1: Scope, p2: ParametersHolder): MediaSessionCallback {
        // Exposed as MediaSessionCallback. The controller uses the same PlayerSharedViewModel
        // definition as the more menu and the playing state service.
        return MediaSessionController(
            sharedViewModel = p1.get<PlayerSharedViewModel>(),
            remoteConfigSource = p1.get<RemoteConfigSource>()
        )
    }
}
