/*
 * Produces the MobileNetworkApi Retrofit service. The same ten collaborators as the other
 * Retrofit-backed definitions are resolved from the scope and passed to a fresh RetrofitProvider,
 * whose createDeviceRetrofit builds the Retrofit that implements the interface. The lookups for
 * SessionRepository, both Interceptors, MoshiBuilder and the platform String are qualified and
 * need matching named bindings. ConnectivityManager, RemoteConfigSource, Authenticator,
 * UserAgentBuilder and ConnectivityChecker resolve by class. Because the provider is rebuilt on
 * each call, invoking the definition twice yields two Retrofit instances unless Koin caches the
 * result.
 */
package app.di

import android.net.ConnectivityManager
import api.userprofile.MobileNetworkApi
import app.config3.RemoteConfigSource
import network.ConnectivityChecker
import network.MoshiBuilder
import network.UserAgentBuilder
import network2.RetrofitProvider
import okhttp3.Authenticator
import okhttp3.Interceptor
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.session2.SessionRepository
import org.koin.core.parameter.ParametersHolder

internal object MusicAuthServiceDefinition : Function2<Scope, ParametersHolder, MobileNetworkApi> {
    /**
     * The parameters are unused, so callers cannot vary the construction per injection.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): MobileNetworkApi {
        val connectivityManager =
            (scope.get<ConnectivityManager>(
                ConnectivityManager::class,
                null,
                null
            ))

        val remoteConfigSource = (scope.get<RemoteConfigSource>(RemoteConfigSource::class, null, null))
        val authenticator = (scope.get<Authenticator>(Authenticator::class, null, null))
        // Two Interceptors are fetched by distinct qualifiers; mixing the names would swap the
        // token and API-key roles in the client.
        val sessionRepository = scope.get<SessionRepository>(named("QUB_MUSIC_AUTH_SERVICE"))
        val tokenInterceptor =
            (scope.get<Interceptor>(named("TOKEN_INTERCEPTOR")))

        val apikeyInterceptor =
            (scope.get<Interceptor>(
                named("APIKEY_INTERCEPTOR")
            ))

        // The QUB_NETWORK_MOSHI builder is shared with the RegionApi definition, so both services
        // parse with the same qualified builder.
        val moshiBuilder =
            (scope.get<MoshiBuilder>(named("QUB_NETWORK_MOSHI")))

        val userAgentBuilder =
            (scope.get<UserAgentBuilder>(UserAgentBuilder::class, null, null))

        val connectivityChecker =
            (scope.get<ConnectivityChecker>(ConnectivityChecker::class, null, null))

        val platformName =
            (scope.get<String>(named("PLATFORM_HEADER_NAME")))

        // Only createDeviceRetrofit distinguishes this from the RegionApi and progression
        // definitions, which use createPaymentRetrofit and createCatalogRetrofit.
        return RetrofitProvider(
            connectivityManager = connectivityManager,
            configService = remoteConfigSource,
            tokenAuthenticator = authenticator,
            musicAuthService = sessionRepository,
            qubExpiredTokenInterceptor = tokenInterceptor,
            apiKeyInterceptor = apikeyInterceptor,
            moshiBuilder = moshiBuilder,
            userAgentBuilder = userAgentBuilder,
            connectionUtils = connectivityChecker,
            platformName = platformName
        ).createDeviceRetrofit().create(MobileNetworkApi::class.java)

    }
}
