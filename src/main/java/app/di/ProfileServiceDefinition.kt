/*
 * Provides the CastSpeakerProvider as a CastSpeakerItemProvider built from the cast controller,
 * the remote config source and the speaker item factory, all resolved unqualified.
 */
package app.di

import app.config3.RemoteConfigSource
import app.speaker2.CastSpeakerItemProvider
import app.speaker2.CastSpeakerProvider
import app.speaker2.SpeakerItemFactory
import cast.CastController
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

object ProfileServiceDefinition : Lambda<CastSpeakerProvider>(2), Function2<Scope, ParametersHolder, CastSpeakerProvider> {

    override fun invoke(instance: Scope, params: ParametersHolder): CastSpeakerProvider {
        // The same unqualified SpeakerItemFactory binding is also what the Bluetooth speaker
        // provider receives.
        return CastSpeakerItemProvider(
            instance.get(CastController::class, null, null),
            instance.get(RemoteConfigSource::class, null, null),
            instance.get(SpeakerItemFactory::class, null, null)
        )
    }
}
