package app.di

import android.net.ConnectivityManager
import app.config3.RemoteConfigSource
import favorites.FavoritesApi
import network2.RetrofitProvider
import network.ConnectivityChecker
import network.MoshiBuilder
import network.UserAgentBuilder
import okhttp3.Authenticator
import okhttp3.Interceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.session2.SessionRepository

// Builds the Retrofit client from its network dependencies and creates the favorites API from it.
internal val MusicApiDefinition: Scope.(ParametersHolder) -> FavoritesApi = {
    val manager = get<ConnectivityManager>(ConnectivityManager::class, null, null)
    val remoteConfigSource = get<RemoteConfigSource>(RemoteConfigSource::class, null, null)
    val authenticator = get<Authenticator>(Authenticator::class, null, null)
    val sessionRepository = get<SessionRepository>(SessionRepository::class, named("QUB_MUSIC_AUTH_SERVICE"), null)
    val tokenInterceptor = get<Interceptor>(Interceptor::class, named("TOKEN_INTERCEPTOR"), null)
    val apiKeyInterceptor = get<Interceptor>(Interceptor::class, named("APIKEY_INTERCEPTOR"), null)
    val accountProfileIdInterceptor = get<Interceptor>(Interceptor::class, named("ACCOUNT_PROFILE_ID_INTERCEPTOR"), null)
    val moshiBuilder = get<MoshiBuilder>(MoshiBuilder::class, named("SIMPLE_MOSHI"), null)
    val connectivityChecker = get<ConnectivityChecker>(ConnectivityChecker::class, null, null)
    val userAgentBuilder = get<UserAgentBuilder>(UserAgentBuilder::class, null, null)
    val platformHeaderName = get<String>(String::class, named("PLATFORM_HEADER_NAME"), null)
    RetrofitProvider(
        manager,
        remoteConfigSource,
        authenticator,
        sessionRepository,
        tokenInterceptor,
        apiKeyInterceptor,
        accountProfileIdInterceptor,
        moshiBuilder,
        userAgentBuilder,
        connectivityChecker,
        platformHeaderName
    ).createAuthRetrofit()
        .create(FavoritesApi::class.java)
}
