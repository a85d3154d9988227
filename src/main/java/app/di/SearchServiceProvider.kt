/*
 * Koin factory function that builds the SearchApi client. RetrofitProvider receives session, auth
 * and header collaborators from the scope and creates the search Retrofit instance, from which
 * Retrofit generates the SearchApi implementation.
 */
package app.di

import app.search.SearchApi
import app.session2.SessionRepository
import app.config3.RemoteConfigSource
import kotlin.jvm.internal.Lambda
import network.ConnectivityChecker
import network.MoshiBuilder
import network.UserAgentBuilder
import network2.RetrofitProvider
import okhttp3.Authenticator
import okhttp3.Interceptor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import android.net.ConnectivityManager

object SearchServiceProvider : Lambda<SearchApi>(2), (Scope, ParametersHolder) -> SearchApi {

    override fun invoke(
        componentScope: Scope,
        parametersHolder: ParametersHolder
    ): SearchApi {
        // Five positional arguments are followed by named ones. The API-key interceptor is not
        // passed, so it takes the constructor default, while the account-profile interceptor is
        // passed by name to skip that slot. This client uses its own named Moshi builder rather
        // than the simple one the recommendation client uses.
        return RetrofitProvider(
            componentScope.get<ConnectivityManager>(),
            componentScope.get<RemoteConfigSource>(),
            componentScope.get<Authenticator>(),
            componentScope.get<SessionRepository>(named("QUB_MUSIC_AUTH_SERVICE")),
            componentScope.get<Interceptor>(named("TOKEN_INTERCEPTOR")),
            accountProfileIdInterceptor = componentScope.get<Interceptor>(
                named("ACCOUNT_PROFILE_ID_INTERCEPTOR")
            ),
            moshiBuilder = componentScope.get<MoshiBuilder>(named("QUB_SEARCH_MOSHI")),
            userAgentBuilder = componentScope.get<UserAgentBuilder>(),
            connectionUtils = componentScope.get<ConnectivityChecker>(),
            platformName = componentScope.get<String>(named("PLATFORM_HEADER_NAME"))
        )
            .createSearchRetrofit()
            .create(SearchApi::class.java)
    }
}
