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
 * library Retrofit. The arguments match MusicServiceDefinition one for one; only
 * createLibraryRetrofit versus createPlaylistRetrofit differs, so change both lists together. Both
 * Interceptor arguments share one type and differ only by "TOKEN_INTERCEPTOR" and
 * "ACCOUNT_PROFILE_ID_INTERCEPTOR", so swapping those strings swaps the interceptors with no
 * compile error. The session uses "QUB_MUSIC_AUTH_SERVICE", not the connect string.
 */
val MusicRetrofitServiceDefinition: Function2<z00.a_2, w00.a_2, VersionStatusApi> =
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
        ).createLibraryRetrofit().create(VersionStatusApi::class.java)
    }
