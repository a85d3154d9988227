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
import functions.p_2
import tw.h0_2
import tw.q_2
import x00.b_2

/**
 * Supplies ProgressionApi through the streaming Retrofit instance, with the SIMPLE_MOSHI builder
 * and the QUB_MUSIC_AUTH_SERVICE session repository.
 */
object SimpleMusicApiDefinition : q_2<ProgressionApi>(2), p_2<z00.a_2, w00.a_2, ProgressionApi> {

    /**
     * The sixth positional argument is APIKEY_INTERCEPTOR. It and TOKEN_INTERCEPTOR are both
     * Interceptor, so reordering them compiles yet swaps their roles.
     */
    override fun y(instance: z00.a_2, params: w00.a_2): ProgressionApi {
        // The account profile id interceptor keeps its default value.
        return RetrofitProvider(
            instance.c(h0_2.a.b(ConnectivityManager::class.java), null, null),
            instance.c(h0_2.a.b(RemoteConfigSource::class.java), null, null),
            instance.c(h0_2.a.b(Authenticator::class.java), null, null),
            instance.c(h0_2.a.b(SessionRepository::class.java), b_2.b("QUB_MUSIC_AUTH_SERVICE"), null),
            instance.c(h0_2.a.b(Interceptor::class.java), b_2.b("TOKEN_INTERCEPTOR"), null),
            instance.c(h0_2.a.b(Interceptor::class.java), b_2.b("APIKEY_INTERCEPTOR"), null),
            moshiBuilder = instance.c(h0_2.a.b(MoshiBuilder::class.java), b_2.b("SIMPLE_MOSHI"), null),
            userAgentBuilder = instance.c(h0_2.a.b(UserAgentBuilder::class.java), null, null),
            connectivityChecker = instance.c(h0_2.a.b(ConnectivityChecker::class.java), null, null),
            platformHeaderName = instance.c(h0_2.a.b(String::class.java), b_2.b("PLATFORM_HEADER_NAME"), null)
        ).createStreamingRetrofit().create(ProgressionApi::class.java)
    }
}
