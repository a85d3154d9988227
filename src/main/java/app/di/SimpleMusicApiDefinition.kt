/*
 * Builds the ProgressionApi Retrofit client for Koin. RetrofitProvider gets the connectivity,
 * config, authenticator, session, token interceptor and API key interceptor bindings. Its
 * streaming Retrofit instance then generates the ProgressionApi implementation.
 */
package app.di

import android.net.ConnectivityManager
import app.config3.RemoteConfigSource
import app.progression2.ProgressionApi
import app.session2.SessionRepository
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

/**
 * Being a two-argument Lambda and a Function2 of Scope and ParametersHolder lets the object be
 * passed straight to Koin as a definition.
 */
object SimpleMusicApiDefinition : Lambda<ProgressionApi>(2), Function2<Scope, ParametersHolder, ProgressionApi> {

    /**
     * Here six arguments are positional, so APIKEY_INTERCEPTOR fills the slot after the token
     * interceptor, where the other clients pass accountProfileIdInterceptor by name. This client
     * also uses the SIMPLE_MOSHI builder and createStreamingRetrofit.
     */
    override fun invoke(instance: Scope, params: ParametersHolder): ProgressionApi {
        // The account profile id interceptor keeps its default value.
        return RetrofitProvider(
            instance.get(ConnectivityManager::class, null, null),
            instance.get(RemoteConfigSource::class, null, null),
            instance.get(Authenticator::class, null, null),
            instance.get(SessionRepository::class, named("QUB_MUSIC_AUTH_SERVICE"), null),
            instance.get(Interceptor::class, named("TOKEN_INTERCEPTOR"), null),
            instance.get(Interceptor::class, named("APIKEY_INTERCEPTOR"), null),
            moshiBuilder = instance.get(MoshiBuilder::class, named("SIMPLE_MOSHI"), null),
            userAgentBuilder = instance.get(UserAgentBuilder::class, null, null),
            connectionUtils = instance.get(ConnectivityChecker::class, null, null),
            platformName = instance.get(String::class, named("PLATFORM_HEADER_NAME"), null)
        ).createStreamingRetrofit().create(ProgressionApi::class.java)
    }
}
