/*
 * Supplies the SpeakerProvider binding as a BluetoothSpeakerItemProvider. It is built from the
 * A2DP wrapper, the cast controller and the speaker item factory, all taken unqualified from the
 * Koin scope.
 */
package app.di

import app.speaker2.BluetoothSpeakerItemProvider
import app.speaker2.SpeakerItemFactory
import app.speaker2.SpeakerProvider
import bluetooth.BluetoothA2dpWrapper
import cast.CastController
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

object CompositeServiceDefinition : Lambda<SpeakerProvider>(2), Function2<Scope, ParametersHolder, SpeakerProvider> {

    override fun invoke(instance: Scope, params: ParametersHolder): SpeakerProvider {
        // The arguments are positional, so their order must follow the provider's constructor.
        return BluetoothSpeakerItemProvider(
            instance.get(BluetoothA2dpWrapper::class, null, null),
            instance.get(CastController::class, null, null),
            instance.get(SpeakerItemFactory::class, null, null)
        )
    }
}
