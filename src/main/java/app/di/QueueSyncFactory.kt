package app.di

import app.speaker.SpeakerRouter
import app.speaker.SpeakerSelector
import bluetooth.BluetoothA2dpWrapper
import cast.CastController

/**
 * SpeakerSelector is a SpeakerRouter given both the cast controller and the Bluetooth A2DP
 * wrapper.
 */
object QueueSyncFactory : (z00.a_2, w00.a_2) -> SpeakerSelector {
    override fun invoke(
        scope: z00.a_2,
        it: w00.a_2,
    ): SpeakerSelector = SpeakerRouter(
        castController = scope.c(CastController::class, null, null),
        bluetoothA2dpWrapper = scope.c(BluetoothA2dpWrapper::class, null, null),
    )
}
