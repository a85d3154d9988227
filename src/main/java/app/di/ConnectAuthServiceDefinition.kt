/*
 * Exposes an EntityDetailsSource by resolving ContentService, imported under the ConnectAuthSource
 * alias, and the QUB_CONNECT_AUTH_SERVICE session repository, then wrapping both in
 * ConnectAuthContentProvider.
 */
package app.di

import connect.ConnectAuthContentProvider
import app.content.api2.ContentService as ConnectAuthSource
import org.koin.core.parameter.ParametersHolder
import app.content.api2.EntityDetailsSource
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.session2.SessionRepository

/**
 * The constructor takes the session repository first and the content source second, the reverse of
 * the resolution order.
 */
internal val ConnectAuthServiceDefinition: Scope.(ParametersHolder) -> EntityDetailsSource = {
    val connectAuthSource = get<ConnectAuthSource>(ConnectAuthSource::class, null, null)
    val sessionRepository = get<SessionRepository>(SessionRepository::class, named("QUB_CONNECT_AUTH_SERVICE"), null)
    ConnectAuthContentProvider(
        sessionRepository,
        connectAuthSource
    )
}
