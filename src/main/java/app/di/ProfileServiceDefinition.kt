package app.di

import app.config3.RemoteConfigSource
import app.speaker2.CastSpeakerItemProvider
import app.speaker2.CastSpeakerProvider
import app.speaker2.SpeakerItemFactory
import cast.CastController
import functions.p_2
import tw.h0_2
import tw.q_2

object ProfileServiceDefinition : q_2<CastSpeakerProvider>(2), p_2<z00.a_2, w00.a_2, CastSpeakerProvider> {

    override fun y(instance: z00.a_2, params: w00.a_2): CastSpeakerProvider {
        // The order is cast controller, remote config, then item factory. Unlike the Bluetooth
        // provider, remote config takes the second slot.
        return CastSpeakerItemProvider(
            instance.c(h0_2.a.b(CastController::class.java), null, null),
            instance.c(h0_2.a.b(RemoteConfigSource::class.java), null, null),
            instance.c(h0_2.a.b(SpeakerItemFactory::class.java), null, null)
        )
    }
}
