package app.di

import app.speaker.ActiveSpeakerItemSource
import app.speaker.AvailableSpeakerItemsSource
import app.speaker.AvailableSpeakerItemsUseCase
import app.speaker2.CastSpeakerProvider
import app.speaker2.SpeakerItemFactory
import app.speaker2.SpeakerProvider

/**
 * Builds AvailableSpeakerItemsUseCase from four speaker dependencies, each requested by class
 * alone with no key string. The it argument is never read.
 */
object ProgressTrackerFactory : (z00.a_2, w00.a_2) -> AvailableSpeakerItemsSource {
    override fun invoke(
        scope: z00.a_2,
        it: w00.a_2,
    ): AvailableSpeakerItemsSource = AvailableSpeakerItemsUseCase(
        speakerProvider = scope.c(SpeakerProvider::class, null, null),
        castSpeakerProvider = scope.c(CastSpeakerProvider::class, null, null),
        speakerItemFactory = scope.c(SpeakerItemFactory::class, null, null),
        activeSpeakerItemSource = scope.c(ActiveSpeakerItemSource::class, null, null),
    )
}
