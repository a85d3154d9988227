package app.di

import android.net.ConnectivityManager
import app.config3.RemoteConfigSource
import app.session2.SessionRepository
import app.version.VersionStatusApi
import network.ConnectivityChecker
import network.MoshiBuilder
import network.UserAgentBuilder
import network2.RetrofitProvider
import okhttp3.Authenticator
import okhttp3.Interceptor

/**
 * Each call builds a whole RetrofitProvider and keeps only VersionStatusApi, created from its
 * playlist Retrofit. The arguments match MusicRetrofitServiceDefinition exactly; only the create
 * method differs, so keep both lists in step. The token and profile-id Interceptors share a type
 * and are told apart only by their strings, so a swapped string compiles and swaps them. The
 * session uses "QUB_MUSIC_AUTH_SERVICE", not the connect string.
 */
val MusicServiceDefinition: Function2<z00.a_2, w00.a_2, VersionStatusApi> =
    {
            scope: z00.a_2,
            _: w00.a_2
        ->
        RetrofitProvider(
            connectivityManager =
                scope.c(
                    ConnectivityManager::class,
                    null,
                    null,
                ),
            remoteConfigSource =
                scope.c(
                    RemoteConfigSource::class,
                    null,
                    null,
                ),
            authenticator =
                scope.c(
                    Authenticator::class,
                    null,
                    null,
                ),
            sessionRepository =
                scope.c(
                    SessionRepository::class,
                    x00.b_2.b("QUB_MUSIC_AUTH_SERVICE"),
                    null,
                ),
            tokenInterceptor =
                scope.c(
                    Interceptor::class,
                    x00.b_2.b("TOKEN_INTERCEPTOR"),
                    null,
                ),
            profileIdInterceptor =
                scope.c(
                    Interceptor::class,
                    x00.b_2.b("ACCOUNT_PROFILE_ID_INTERCEPTOR"),
                    null,
                ),
            moshiBuilder =
                scope.c(
                    MoshiBuilder::class,
                    x00.b_2.b("QUB_NETWORK_MOSHI"),
                    null,
                ),
            userAgentBuilder =
                scope.c(
                    UserAgentBuilder::class,
                    null,
                    null,
                ),
            connectivityChecker =
                scope.c(
                    ConnectivityChecker::class,
                    null,
                    null,
                ),
            platformHeader =
                scope.c(
                    String::class,
                    x00.b_2.b("PLATFORM_HEADER_NAME"),
                    null,
                ),
        ).createPlaylistRetrofit().create(VersionStatusApi::class.java)
    }
