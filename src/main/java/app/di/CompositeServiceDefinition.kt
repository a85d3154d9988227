package app.di

import app.speaker2.BluetoothSpeakerItemProvider
import app.speaker2.SpeakerItemFactory
import app.speaker2.SpeakerProvider
import bluetooth.BluetoothA2dpWrapper
import cast.CastController
import functions.p_2
import tw.h0_2
import tw.q_2

object CompositeServiceDefinition : q_2<SpeakerProvider>(2), p_2<z00.a_2, w00.a_2, SpeakerProvider> {

    override fun y(instance: z00.a_2, params: w00.a_2): SpeakerProvider {
        // Built from the A2DP wrapper, the cast controller and the item factory, all requested
        // without a name, in that constructor order.
        return BluetoothSpeakerItemProvider(
            instance.c(h0_2.a.b(BluetoothA2dpWrapper::class.java), null, null),
            instance.c(h0_2.a.b(CastController::class.java), null, null),
            instance.c(h0_2.a.b(SpeakerItemFactory::class.java), null, null)
        )
    }
}
