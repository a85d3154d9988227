package app.di

import connect.ConnectAuthContentProvider
import content.ConnectAuthSource
import org.koin.core.parameter.ParametersHolder
import provider.ContentProvider
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope as ComponentScope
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
