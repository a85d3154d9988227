/*
 * Creates the token-expiry Interceptor as a QubExpiredTokenInterceptor over the session repository
 * bound as QUB_CONNECT_AUTH_SERVICE and the LoggerService.
 */
package app.di

import app.session2.SessionRepository
import logging.LoggerService
import network2.QubExpiredTokenInterceptor
import okhttp3.Interceptor
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import kotlin.jvm.internal.Lambda

object ConnectAuthInterceptorDefinition : Lambda<Interceptor>(2), Function2<Scope, ParametersHolder, Interceptor> {

    override fun invoke(instance: Scope, params: ParametersHolder): Interceptor {
        // This qualifier selects the connect-auth session, not the QUB_MUSIC_AUTH_SERVICE one that
        // the Retrofit clients receive.
        return QubExpiredTokenInterceptor(
            instance.get(SessionRepository::class, named("QUB_CONNECT_AUTH_SERVICE"), null),
            instance.get(LoggerService::class, null, null)
        )
    }
}
