/*
 * Resolves the same ten dependencies as MusicRetrofitServiceDefinition and builds a
 * RetrofitProvider from them. It then calls createPlaylistRetrofit and creates a VersionStatusApi
 * proxy from that Retrofit, so requests go through whatever the provider configures for that
 * variant. A new provider is constructed on each invocation.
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
 * Each lookup's type and qualifier must match a registration exactly: two Interceptors are
 * separated only by TOKEN_INTERCEPTOR and ACCOUNT_PROFILE_ID_INTERCEPTOR, and the platform String
 * only by PLATFORM_HEADER_NAME. Both this and MusicRetrofitServiceDefinition return
 * VersionStatusApi, so if both are registered Koin can tell them apart only by their qualifiers.
 * Editing one dependency list without the other makes the two Retrofit variants drift apart.
 */
val MusicServiceDefinition: Function2<Scope, ParametersHolder, VersionStatusApi> =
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
        ).createPlaylistRetrofit().create(VersionStatusApi::class.java)
    }
