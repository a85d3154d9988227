package app.di3

import channel.ChannelClient
import channel.ChannelController
import app.playback.LibraryRefresher
import app.session2.SessionRepository
import app.config3.RemoteConfigSource
import channel.auth.AuthChannelController
import kotlin.jvm.internal.Lambda

internal object AuthSingleDefinition : Lambda<ChannelController>(2), Function2<z00.a_2,
    w00.a_2, ChannelController> {
  /**
   * The declared type is ChannelController, but this builds an AuthChannelController. The
   * ChannelClient cast throws if scope.c returns another type. SessionRepository gets the same
   * "QUB_CONNECT_AUTH_SERVICE" string as elsewhere here.
   */
  public override operator fun invoke(scope: z00.a_2, parameters: w00.a_2):
      ChannelController = AuthChannelController(
    (scope.c(ChannelClient::class, null,
        null) as ChannelClient),
    scope.c(LibraryRefresher::class, null, null),
    scope.c(SessionRepository::class, x00.b_2.b("QUB_CONNECT_AUTH_SERVICE"),
        null),
    scope.c(RemoteConfigSource::class, null, null),
  )
}
