/*
 * Supplies the speaker selector as a SpeakerRouter over the cast controller and the Bluetooth A2DP
 * wrapper.
 */
package app.di

import app.speaker.SpeakerRouter
import app.speaker.SpeakerSelector
import bluetooth.BluetoothA2dpWrapper
import cast.CastController
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object QueueSyncFactory : (Scope, ParametersHolder) -> SpeakerSelector {
    /**
     * Both come from unqualified scope lookups, and the injected parameters are not read.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): SpeakerSelector = SpeakerRouter(
        castService = scope.get(CastController::class, null, null),
        bluetoothA2dpWrapper = scope.get(BluetoothA2dpWrapper::class, null, null),
    )
}
