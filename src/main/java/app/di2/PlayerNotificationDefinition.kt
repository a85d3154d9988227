/*
 * Builds the PlayerNotificationController from the Android context, two resolved dependencies and
 * the PlayerNotificationForegroundService class.
 */
package app.di2

import com.sydarix.qub.toolbox.music.player.notification.PlayerNotificationForegroundService
import app.playback2.PlayerNotificationController
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PlayerNotificationDefinition : Function2<Scope, ParametersHolder, PlayerNotificationController> {
    override fun invoke(scope: Scope, params: ParametersHolder): PlayerNotificationController {
        // The service is passed as a KClass reference rather than an instance, so no service
        // object is created here.
        return PlayerNotificationController(
            scope.androidContext(),
            scope.get(),
            PlayerNotificationForegroundService::class,
            scope.get(),
        )
    }
}
