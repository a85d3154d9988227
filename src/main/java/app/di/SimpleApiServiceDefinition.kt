/*
 * Every dependency is pulled from the scope and handed to a new RetrofitProvider. Its
 * createCatalogRetrofit result then generates the app.progression2 ProgressionApi. The qualified
 * lookups are QUB_MUSIC_AUTH_SERVICE, TOKEN_INTERCEPTOR, APIKEY_INTERCEPTOR, SIMPLE_MOSHI and
 * PLATFORM_HEADER_NAME, and each must be bound. The remaining five resolve by class. Among the
 * Retrofit-backed definitions in this package, this is the one that takes the SIMPLE_MOSHI
 * builder.
 */
package app.di

import android.net.ConnectivityManager
import app.progression2.ProgressionApi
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

/**
 * Builds the app.progression2 ProgressionApi, not the app.progression one bound in this package. All
 * dependencies are resolved from the scope on each call.
 */
internal object SimpleApiServiceDefinition :
    Function2<Scope, ParametersHolder, ProgressionApi> {
    /**
     * The parameters are never consulted, so the output depends only on what the scope holds.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): ProgressionApi {
        val connectivityManager =
            (scope.get<ConnectivityManager>(
                ConnectivityManager::class,
                null,
                null
            ))

        val remoteConfigSource = (scope.get<RemoteConfigSource>(RemoteConfigSource::class, null, null))
        val authenticator = (scope.get<Authenticator>(Authenticator::class, null, null))
        // The session repository is taken from the QUB_MUSIC_AUTH_SERVICE binding, the same one
        // the other Retrofit definitions use.
        val sessionRepository = scope.get<SessionRepository>(named("QUB_MUSIC_AUTH_SERVICE"))
        val tokenInterceptor =
            (scope.get<Interceptor>(named("TOKEN_INTERCEPTOR")))

        val apikeyInterceptor =
            (scope.get<Interceptor>(
                named("APIKEY_INTERCEPTOR")
            ))

        // SIMPLE_MOSHI replaces the QUB_NETWORK_MOSHI builder used by RegionApi and
        // MobileNetworkApi, so JSON for this API goes through a different qualified builder.
        val moshiBuilder =
            (scope.get<MoshiBuilder>(named("SIMPLE_MOSHI")))

        val userAgentBuilder =
            (scope.get<UserAgentBuilder>(UserAgentBuilder::class, null, null))

        val connectivityChecker =
            (scope.get<ConnectivityChecker>(ConnectivityChecker::class, null, null))

        // A String is resolved here, so the PLATFORM_HEADER_NAME qualifier is the only thing that
        // selects the right value.
        val platformName =
            (scope.get<String>(named("PLATFORM_HEADER_NAME")))

        // createCatalogRetrofit picks the Retrofit for this API. Retrofit.create then needs
        // ProgressionApi to be an interface and returns a proxy over that Retrofit.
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
            .createCatalogRetrofit()
            .create(ProgressionApi::class.java)
    }
}
