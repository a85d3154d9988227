/*
 * Produces a WidgetApi by configuring a RetrofitProvider with ten resolved dependencies, calling
 * createProfileRetrofit on it and having the resulting Retrofit instance implement WidgetApi. The
 * first six arguments are positional and the last four are named, so the named ones bind by
 * parameter name regardless of their position.
 */
package app.di

import android.net.ConnectivityManager
import app.config3.RemoteConfigSource
import app.session2.SessionRepository
import app.widget2.WidgetApi
import network.ConnectivityChecker
import network.MoshiBuilder
import network.UserAgentBuilder
import network2.RetrofitProvider
import okhttp3.Authenticator
import okhttp3.Interceptor
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import kotlin.jvm.internal.Lambda

object MusicApiServiceFactory : Lambda<WidgetApi>(2), Function2<Scope, ParametersHolder, WidgetApi> {
    /**
     * The two Interceptor lookups differ only by qualifier, so swapping TOKEN_INTERCEPTOR and
     * APIKEY_INTERCEPTOR would silently swap their positions. The session uses
     * QUB_MUSIC_AUTH_SERVICE, not the connect-auth qualifier, and each invoke creates a new
     * RetrofitProvider.
     */
    override fun invoke(scope: Scope, params: ParametersHolder): WidgetApi {
        // The seventh constructor parameter keeps its default value.
        return RetrofitProvider(
            scope.get(ConnectivityManager::class, null, null),
            scope.get(RemoteConfigSource::class, null, null),
            scope.get(Authenticator::class, null, null),
            scope.get(SessionRepository::class, named("QUB_MUSIC_AUTH_SERVICE"), null),
            scope.get(Interceptor::class, named("TOKEN_INTERCEPTOR"), null),
            scope.get(Interceptor::class, named("APIKEY_INTERCEPTOR"), null),
            moshiBuilder = scope.get(MoshiBuilder::class, named("SIMPLE_MOSHI"), null),
            userAgentBuilder = scope.get(UserAgentBuilder::class, null, null),
            connectionUtils = scope.get(ConnectivityChecker::class, null, null),
            platformName = scope.get(String::class, named("PLATFORM_HEADER_NAME"), null),
        ).createProfileRetrofit().create(WidgetApi::class.java)
    }
}
