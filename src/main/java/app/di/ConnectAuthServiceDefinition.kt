package app.di

import connect.ConnectAuthContentProvider
import content.ConnectAuthSource
import parameter.ParametersHolder
import provider.ContentProvider
import qualifier.named
import scope.ComponentScope
import app.session2.SessionRepository

/**
 * Uses the "QUB_CONNECT_AUTH_SERVICE" session repository, not the "QUB_MUSIC_AUTH_SERVICE" one, so
 * connect-auth content follows that session.
 */
internal val ConnectAuthServiceDefinition: ComponentScope.(ParametersHolder) -> ContentProvider = {
    val connectAuthSource = get<ConnectAuthSource>(ConnectAuthSource::class, null, null)
    val sessionRepository = get<SessionRepository>(SessionRepository::class, named("QUB_CONNECT_AUTH_SERVICE"), null)
    ConnectAuthContentProvider(
        sessionRepository,
        connectAuthSource
    )
}
