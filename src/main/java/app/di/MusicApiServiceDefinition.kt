/*
 * Creates the RegionApi Retrofit service. Every collaborator the RetrofitProvider needs is pulled
 * from the Koin scope, the provider's createPaymentRetrofit supplies a Retrofit, and Retrofit
 * generates the RegionApi implementation. Most lookups go by type alone, but the session
 * repository, both interceptors, the Moshi builder and the platform string each need their named
 * binding, or resolution fails. A new RetrofitProvider is built on every invocation, so whether
 * the resulting API is shared depends on how this definition is registered.
 */
package app.di

import android.net.ConnectivityManager
import api.userprofile.RegionApi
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

internal object MusicApiServiceDefinition :
    Function2<Scope, ParametersHolder, RegionApi> {
    /**
     * Nothing is read from params; the same scope always yields the same inputs.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): RegionApi {
        val connectivityManager =
            (scope.get<ConnectivityManager>(
                ConnectivityManager::class,
                null,
                null
            ))

        val remoteConfigSource = (scope.get<RemoteConfigSource>(RemoteConfigSource::class, null, null))
        val authenticator = (scope.get<Authenticator>(Authenticator::class, null, null))
        // The SessionRepository comes from the QUB_MUSIC_AUTH_SERVICE qualifier and is handed over
        // as musicAuthService.
        val sessionRepository = scope.get<SessionRepository>(named("QUB_MUSIC_AUTH_SERVICE"))
        val tokenInterceptor =
            (scope.get<Interceptor>(named("TOKEN_INTERCEPTOR")))

        val apikeyInterceptor =
            (scope.get<Interceptor>(
                named("APIKEY_INTERCEPTOR")
            ))

        // This uses the QUB_NETWORK_MOSHI builder, whereas the app.progression2 ProgressionApi
        // here asks for SIMPLE_MOSHI.
        val moshiBuilder =
            (scope.get<MoshiBuilder>(named("QUB_NETWORK_MOSHI")))

        val userAgentBuilder =
            (scope.get<UserAgentBuilder>(UserAgentBuilder::class, null, null))

        val connectivityChecker =
            (scope.get<ConnectivityChecker>(ConnectivityChecker::class, null, null))

        // The header name is a plain String binding, so only its qualifier separates it from any
        // other String in the graph.
        val platformName =
            (scope.get<String>(named("PLATFORM_HEADER_NAME")))

        // Retrofit.create requires RegionApi to be an interface and returns a proxy whose calls
        // run through the Retrofit from createPaymentRetrofit.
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
        )
            .createPaymentRetrofit()
            .create(RegionApi::class.java)
    }
}
