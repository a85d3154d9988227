/*
 * Builds the EntityApi Retrofit client for Koin. It resolves the connectivity, remote config,
 * authentication and interceptor dependencies from the scope and passes them to RetrofitProvider.
 * The default Retrofit instance then generates the EntityApi implementation.
 */
package app.di

import android.net.ConnectivityManager
import app.config3.RemoteConfigSource
import app.session2.SessionRepository
import network.ConnectivityChecker
import network.MoshiBuilder
import network.UserAgentBuilder
import network.api.EntityApi
import network2.RetrofitProvider
import okhttp3.Authenticator
import okhttp3.Interceptor
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import kotlin.jvm.internal.Lambda

/**
 * Because the object is a two-argument Lambda and a Function2 of Scope and ParametersHolder, it
 * can be handed directly to Koin as a definition.
 */
object CdsApiClientDefinition : Lambda<EntityApi>(2), Function2<Scope, ParametersHolder, EntityApi> {

    /**
     * The first five arguments go by position and must follow RetrofitProvider's constructor
     * order. This client takes the QUB_CDS_NETWORK_MOSHI builder and createDefaultRetrofit, where
     * the ContentApi client uses QUB_NETWORK_MOSHI and createLibraryRetrofit.
     */
    override fun invoke(instance: Scope, params: ParametersHolder): EntityApi {
        // The API key interceptor keeps its default value.
        return RetrofitProvider(
            instance.get(ConnectivityManager::class, null, null),
            instance.get(RemoteConfigSource::class, null, null),
            instance.get(Authenticator::class, null, null),
            instance.get(SessionRepository::class, named("QUB_MUSIC_AUTH_SERVICE"), null),
            instance.get(Interceptor::class, named("TOKEN_INTERCEPTOR"), null),
            accountProfileIdInterceptor = instance.get(Interceptor::class, named("ACCOUNT_PROFILE_ID_INTERCEPTOR"), null),
            moshiBuilder = instance.get(MoshiBuilder::class, named("QUB_CDS_NETWORK_MOSHI"), null),
            userAgentBuilder = instance.get(UserAgentBuilder::class, null, null),
            connectionUtils = instance.get(ConnectivityChecker::class, null, null),
            platformName = instance.get(String::class, named("PLATFORM_HEADER_NAME"), null)
        ).createDefaultRetrofit().create(EntityApi::class.java)
    }
}
