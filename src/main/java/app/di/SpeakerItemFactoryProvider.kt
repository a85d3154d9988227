/*
 * Koin factory function that returns a new DefaultSpeakerItemFactory on each invocation.
 */
package app.di

import app.speaker2.DefaultSpeakerItemFactory
import app.speaker2.SpeakerItemFactory
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object SpeakerItemFactoryProvider : Lambda<SpeakerItemFactory>(2),
    (Scope, ParametersHolder) -> SpeakerItemFactory {

    override fun invoke(
        componentScope: Scope,
        parametersHolder: ParametersHolder
    ): SpeakerItemFactory {
        // Nothing is resolved from the scope, so this factory needs no other bindings.
        return DefaultSpeakerItemFactory()
    }
}
