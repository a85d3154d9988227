/*
 * Builds a RetrofitProvider from ten scope lookups: connectivity manager, remote config, an OkHttp
 * Authenticator, a music session repository, two named interceptors, a named Moshi builder, a
 * user-agent builder, a connectivity checker and a named platform String. It then calls
 * createLibraryRetrofit and asks the resulting Retrofit for a VersionStatusApi implementation.
 * Every call builds a fresh RetrofitProvider, so nothing is cached here.
 */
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
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named

/**
 * The two Interceptor lookups differ only by qualifier, TOKEN_INTERCEPTOR versus
 * ACCOUNT_PROFILE_ID_INTERCEPTOR, and the String lookup needs PLATFORM_HEADER_NAME because a bare
 * String type is ambiguous. A missing or misnamed registration for any of them makes Koin fail
 * when this runs. Retrofit.create returns a proxy implementing VersionStatusApi. The only
 * difference from MusicServiceDefinition is createLibraryRetrofit here versus
 * createPlaylistRetrofit there.
 */
val MusicRetrofitServiceDefinition: Function2<Scope, ParametersHolder, VersionStatusApi> =
    {
            scope: Scope,
            _: ParametersHolder
        ->
        RetrofitProvider(
            connectivityManager =
                scope.get(
                    ConnectivityManager::class,
                    null,
                    null,
                ),
            configService =
                scope.get(
                    RemoteConfigSource::class,
                    null,
                    null,
                ),
            tokenAuthenticator =
                scope.get(
                    Authenticator::class,
                    null,
                    null,
                ),
            musicAuthService =
                scope.get(
                    SessionRepository::class,
                    named("QUB_MUSIC_AUTH_SERVICE"),
                    null,
                ),
            qubExpiredTokenInterceptor =
                scope.get(
                    Interceptor::class,
                    named("TOKEN_INTERCEPTOR"),
                    null,
                ),
            accountProfileIdInterceptor =
                scope.get(
                    Interceptor::class,
                    named("ACCOUNT_PROFILE_ID_INTERCEPTOR"),
                    null,
                ),
            moshiBuilder =
                scope.get(
                    MoshiBuilder::class,
                    named("QUB_NETWORK_MOSHI"),
                    null,
                ),
            userAgentBuilder =
                scope.get(
                    UserAgentBuilder::class,
                    null,
                    null,
                ),
            connectionUtils =
                scope.get(
                    ConnectivityChecker::class,
                    null,
                    null,
                ),
            platformName =
                scope.get(
                    String::class,
                    named("PLATFORM_HEADER_NAME"),
                    null,
                ),
        ).createLibraryRetrofit().create(VersionStatusApi::class.java)
    }
