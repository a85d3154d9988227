package app.di

import media.util.LooperHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as ComponentScope
import app.speaker2.CastSpeakerProvider
import app.speaker2.SpeakerAvailabilityProvider
import app.speaker2.SpeakerItemService
import app.speaker2.SpeakerProvider
import app.speaker.ActiveSpeakerItemSource
import app.speaker.AvailableSpeakerItemsSource

/**
 * SpeakerItemService takes its arguments in this order: speaker provider, cast provider, available
 * and active item sources, then the looper handler.
 */
internal val PlayerDependenciesDefinition: ComponentScope.(ParametersHolder) -> SpeakerAvailabilityProvider = {
    SpeakerItemService(
        get(SpeakerProvider::class, null, null),
        get(CastSpeakerProvider::class, null, null),
        get(AvailableSpeakerItemsSource::class, null, null),
        get(ActiveSpeakerItemSource::class, null, null),
        get(LooperHandler::class, null, null)
    )
}
