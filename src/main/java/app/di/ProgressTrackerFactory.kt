/*
 * Builds the available-speakers source from a Bluetooth speaker provider, a cast speaker provider,
 * a speaker item factory and the active-speaker source.
 */
package app.di

import app.speaker.ActiveSpeakerItemSource
import app.speaker.AvailableSpeakerItemsSource
import app.speaker.AvailableSpeakerItemsUseCase
import app.speaker2.CastSpeakerProvider
import app.speaker2.SpeakerItemFactory
import app.speaker2.SpeakerProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object ProgressTrackerFactory : (Scope, ParametersHolder) -> AvailableSpeakerItemsSource {
    /**
     * The Bluetooth slot takes whatever is bound to the plain SpeakerProvider type, while casting
     * asks for CastSpeakerProvider. All four lookups are unqualified and throw if their binding is
     * absent.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): AvailableSpeakerItemsSource = AvailableSpeakerItemsUseCase(
        bluetoothSpeakerItemProvider = scope.get(SpeakerProvider::class, null, null),
        castSpeakerItemProvider = scope.get(CastSpeakerProvider::class, null, null),
        speakerItemFactory = scope.get(SpeakerItemFactory::class, null, null),
        getActiveSpeakerItemUseCase = scope.get(ActiveSpeakerItemSource::class, null, null),
    )
}
