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
import functions.p_2
import tw.h0_2
import tw.q_2
import x00.b_2

/**
 * Supplies EntityApi through the default Retrofit instance. It reuses the QUB_MUSIC_AUTH_SERVICE
 * session but takes the QUB_CDS_NETWORK_MOSHI builder.
 */
object CdsApiClientDefinition : q_2<EntityApi>(2), p_2<z00.a_2, w00.a_2, EntityApi> {

    /**
     * The first five arguments are positional. The TOKEN_INTERCEPTOR one has the same Interceptor
     * type as accountProfileIdInterceptor, so mixing them up would still compile.
     */
    override fun y(instance: z00.a_2, params: w00.a_2): EntityApi {
        // The API key interceptor keeps its default value.
        return RetrofitProvider(
            instance.c(h0_2.a.b(ConnectivityManager::class.java), null, null),
            instance.c(h0_2.a.b(RemoteConfigSource::class.java), null, null),
            instance.c(h0_2.a.b(Authenticator::class.java), null, null),
            instance.c(h0_2.a.b(SessionRepository::class.java), b_2.b("QUB_MUSIC_AUTH_SERVICE"), null),
            instance.c(h0_2.a.b(Interceptor::class.java), b_2.b("TOKEN_INTERCEPTOR"), null),
            accountProfileIdInterceptor = instance.c(h0_2.a.b(Interceptor::class.java), b_2.b("ACCOUNT_PROFILE_ID_INTERCEPTOR"), null),
            moshiBuilder = instance.c(h0_2.a.b(MoshiBuilder::class.java), b_2.b("QUB_CDS_NETWORK_MOSHI"), null),
            userAgentBuilder = instance.c(h0_2.a.b(UserAgentBuilder::class.java), null, null),
            connectivityChecker = instance.c(h0_2.a.b(ConnectivityChecker::class.java), null, null),
            platformHeaderName = instance.c(h0_2.a.b(String::class.java), b_2.b("PLATFORM_HEADER_NAME"), null)
        ).createDefaultRetrofit().create(EntityApi::class.java)
    }
}
