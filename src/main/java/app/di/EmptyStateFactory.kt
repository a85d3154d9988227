/*
 * Supplies the speaker support policy as a new DefaultSpeakerSupportPolicy, which needs nothing
 * from the scope or parameters.
 */
package app.di

import app.speaker.DefaultSpeakerSupportPolicy
import app.speaker.SpeakerSupportPolicy
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object EmptyStateFactory : (Scope, ParametersHolder) -> SpeakerSupportPolicy {
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): SpeakerSupportPolicy = DefaultSpeakerSupportPolicy()
}
