/*
 * Koin factory function that builds the RecommendationApi client. It resolves eleven collaborators
 * from the scope, passes them to RetrofitProvider, asks it for the recommendation Retrofit
 * instance and lets Retrofit generate the interface implementation. Each call builds a fresh
 * RetrofitProvider, so whether the result is shared depends on how this function is registered.
 */
package app.di

import android.net.ConnectivityManager
import app.session2.SessionRepository
import app.config3.RemoteConfigSource
import kotlin.jvm.internal.Lambda
import network.ConnectivityChecker
import network.MoshiBuilder
import network.UserAgentBuilder
import network2.RetrofitProvider
import okhttp3.Authenticator
import okhttp3.Interceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import recommendation.RecommendationApi

object MusicAuthServiceProvider : Lambda<RecommendationApi>(2), (Scope, ParametersHolder) -> RecommendationApi {

    override fun invoke(
        componentScope: Scope,
        parametersHolder: ParametersHolder
    ): RecommendationApi {
        // All eleven arguments are positional, so their order must follow the RetrofitProvider
        // constructor. The three Interceptor lookups differ only by qualifier, and swapping two of
        // them would still compile.
        return RetrofitProvider(
            componentScope.get<ConnectivityManager>(),
            componentScope.get<RemoteConfigSource>(),
            componentScope.get<Authenticator>(),
            componentScope.get<SessionRepository>(named("QUB_MUSIC_AUTH_SERVICE")),
            componentScope.get<Interceptor>(named("TOKEN_INTERCEPTOR")),
            componentScope.get<Interceptor>(named("APIKEY_INTERCEPTOR")),
            componentScope.get<Interceptor>(
                named("ACCOUNT_PROFILE_ID_INTERCEPTOR")
            ),
            componentScope.get<MoshiBuilder>(named("SIMPLE_MOSHI")),
            componentScope.get<UserAgentBuilder>(),
            componentScope.get<ConnectivityChecker>(),
            componentScope.get<String>(named("PLATFORM_HEADER_NAME"))
        )
            .createRecommendationRetrofit()
            .create(RecommendationApi::class.java)
    }
}
