/*
 * Koin factory function that builds the active-speaker item source by wiring
 * ActiveSpeakerItemUseCase to three dependencies resolved from the calling scope; the parameters
 * holder is ignored.
 */
package app.di

import app.speaker.ActiveSpeakerItemSource
import app.speaker.ActiveSpeakerItemUseCase
import app.speaker2.CastSpeakerProvider
import app.speaker2.SpeakerItemFactory
import app.speaker2.SpeakerProvider
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ActiveSpeakerItemSourceProvider : Lambda<ActiveSpeakerItemSource>(2),
    (Scope, ParametersHolder) -> ActiveSpeakerItemSource {

    override fun invoke(
        componentScope: Scope,
        parametersHolder: ParametersHolder
    ): ActiveSpeakerItemSource {
        // The arguments are positional, so their order must match the ActiveSpeakerItemUseCase
        // constructor, and each get throws if the scope has no binding for that type.
        return ActiveSpeakerItemUseCase(
            componentScope.get<SpeakerProvider>(),
            componentScope.get<CastSpeakerProvider>(),
            componentScope.get<SpeakerItemFactory>()
        )
    }
}
