/*
 * Builds the ChannelController as an AuthChannelController. Its four collaborators are resolved
 * from the given scope in constructor order. If any definition is missing, scope.get throws and no
 * controller is created.
 */
package app.di3

import channel.ChannelClient
import channel.ChannelController
import app.playback.LibraryRefresher
import app.session2.SessionRepository
import app.config3.RemoteConfigSource
import channel.auth.AuthChannelController
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named

internal object AuthSingleDefinition : Lambda<ChannelController>(2), Function2<Scope,
    ParametersHolder, ChannelController> {
  /**
   * SessionRepository is the only dependency looked up by qualifier, so it needs a registration
   * under exactly that name. An unnamed or differently named repository does not satisfy this
   * call.
   */
  public override operator fun invoke(scope: Scope, parameters: ParametersHolder):
      ChannelController = AuthChannelController(
    (scope.get(ChannelClient::class, null,
        null) as ChannelClient),
    scope.get(LibraryRefresher::class, null, null),
    scope.get(SessionRepository::class, named("QUB_CONNECT_AUTH_SERVICE"),
        null),
    scope.get(RemoteConfigSource::class, null, null),
  )
}
