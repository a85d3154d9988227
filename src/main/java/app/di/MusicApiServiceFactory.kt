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
import functions.p_2
import tw.q_2

/**
 * Each call builds a fresh RetrofitProvider and derives WidgetApi from its profile Retrofit.
 */
object MusicApiServiceFactory : q_2<WidgetApi>(2), p_2<z00.a_2, w00.a_2, WidgetApi> {
    /**
     * The session here is "QUB_MUSIC_AUTH_SERVICE". Both interceptors share one type, so only
     * their names and positions tell the token one from the API-key one.
     */
    override fun y(scope: z00.a_2, params: w00.a_2): WidgetApi {
        // The seventh constructor parameter keeps its default value.
        return RetrofitProvider(
            scope.c(ConnectivityManager::class, null, null),
            scope.c(RemoteConfigSource::class, null, null),
            scope.c(Authenticator::class, null, null),
            scope.c(SessionRepository::class, x00.b_2.b("QUB_MUSIC_AUTH_SERVICE"), null),
            scope.c(Interceptor::class, x00.b_2.b("TOKEN_INTERCEPTOR"), null),
            scope.c(Interceptor::class, x00.b_2.b("APIKEY_INTERCEPTOR"), null),
            moshiBuilder = scope.c(MoshiBuilder::class, x00.b_2.b("SIMPLE_MOSHI"), null),
            userAgentBuilder = scope.c(UserAgentBuilder::class, null, null),
            connectivityChecker = scope.c(ConnectivityChecker::class, null, null),
            platformHeaderName = scope.c(String::class, x00.b_2.b("PLATFORM_HEADER_NAME"), null),
        ).createProfileRetrofit().create(WidgetApi::class.java)
    }
}
