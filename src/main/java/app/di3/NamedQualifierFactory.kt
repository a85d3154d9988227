/*
 * Koin definition that builds EldaRiaProvider from three unqualified bindings plus the
 * SessionRepository named QUB_CONNECT_AUTH_SERVICE. Resolution fails if no definition carries that
 * name, even when an unqualified SessionRepository exists.
 */
package app.di3

import app.speaker2.SpeakerAvailabilityProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.session2.SessionRepository
import app.speaker.SpeakerSelector
import app.speaker.SpeakerSupportPolicy
import eldaria.EldaRiaProvider

val eldaRiaProviderDefinition = {
  it: Scope, _: ParametersHolder ->
  EldaRiaProvider(it.get<SpeakerAvailabilityProvider>(SpeakerAvailabilityProvider::class, null, null), it.get<SpeakerSelector>(SpeakerSelector::class, null, null), it.get<SpeakerSupportPolicy>(SpeakerSupportPolicy::class, null, null), it.get<SessionRepository>(SessionRepository::class, named("QUB_CONNECT_AUTH_SERVICE"), null))
}
