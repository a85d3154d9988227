/*
 * Koin factory function that builds the ChannelScheduleApi client from RetrofitProvider's default
 * Retrofit instance, using a separately named Moshi builder.
 */
package app.di

import app.session2.SessionRepository
import app.config3.RemoteConfigSource
import kotlin.jvm.internal.Lambda
import network.ConnectivityChecker
import network.MoshiBuilder
import network.UserAgentBuilder
import network.api.ChannelScheduleApi
import network2.RetrofitProvider
import okhttp3.Authenticator
import okhttp3.Interceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import android.net.ConnectivityManager

object ScheduleRetrofitProvider : Lambda<ChannelScheduleApi>(2), (Scope, ParametersHolder) -> ChannelScheduleApi {

    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): ChannelScheduleApi {
        // Only the first five arguments are positional and the rest are named, so the API-key and
        // account-profile interceptors are left out and take whatever defaults the constructor
        // declares. The Moshi qualifier differs from the ones the recommendation and search
        // clients use. The session repository, token interceptor and platform header reuse the
        // same qualifiers as those clients.
        return RetrofitProvider(
            scope.get<ConnectivityManager>(),
            scope.get<RemoteConfigSource>(),
            scope.get<Authenticator>(),
            scope.get<SessionRepository>(named("QUB_MUSIC_AUTH_SERVICE")),
            scope.get<Interceptor>(named("TOKEN_INTERCEPTOR")),
            moshiBuilder = scope.get<MoshiBuilder>(
                named("QUB_NETWORK_CHANNEL_SCHEDULE_MOSHI")
            ),
            userAgentBuilder = scope.get<UserAgentBuilder>(),
            connectionUtils = scope.get<ConnectivityChecker>(),
            platformName = scope.get<String>(named("PLATFORM_HEADER_NAME"))
        ).createDefaultRetrofit().create(ChannelScheduleApi::class.java)
    }
}
