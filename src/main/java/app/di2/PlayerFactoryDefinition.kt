/*
 * Binds MediaItem2 to a PlayerNotificationData built from one dependency that Koin resolves from
 * the constructor parameter type.
 */
package app.di2

import app.media3.MediaItem2
import app.playback2.PlayerNotificationData
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PlayerFactoryDefinition : Function2<Scope, ParametersHolder, MediaItem2> {
    override fun invoke(scope: Scope, params: ParametersHolder): MediaItem2 {
        return PlayerNotificationData(
            scope.get(),
        )
    }
}
