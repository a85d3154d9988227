package data

import app.di.DefaultProviderDefinition
import app.di.DownloadRepositoryFactory
import app.di.HeaderInterceptorDefinition
import app.di.InterceptorDefinition
import app.di.MoshiAdapterDefinition
import app.di2.AppModule
import app.di2.ConfigServiceDefinition
import app.di2.MoshiRetrofitDefinition
import app.di2.RepositoryDefinition
import app.di2.TvasAppDefinition
import app.auth.AuthenticationApi
import app.auth.QubAuthenticationService
import app.session2.SessionRepository
import network2.MoshiBuilderImpl
import oauth.OAuthClient
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The remote configuration (service, source, chosen environment), the session store, the HTTP
 * interceptors and the local file and download stores.
 */
val dataModule = module {
    includes(AppModule.module)
    single { MoshiRetrofitDefinition(this, it) }
    single { ConfigServiceDefinition(this, it) }
    single { RepositoryDefinition(this, it) }
    single { TvasAppDefinition(this, it) }
    single { MoshiAdapterDefinition(it) }
    factory(named("APIKEY_INTERCEPTOR")) { InterceptorDefinition(this, it) }
    factory(named("ACCOUNT_PROFILE_ID_INTERCEPTOR")) { HeaderInterceptorDefinition(this, it) }
    factory { DefaultProviderDefinition(this, it) }
    single { DownloadRepositoryFactory(this, it) }
    single { MoshiBuilderImpl.build() }
    single { OAuthClient(get(), get()) }
    single { AuthenticationApi(get(), OkHttpClient(), get(), get(), get()) }
    // Guest sessions come from the guest client of the connect config (client_credentials grant).
    single<SessionRepository>(named("QUB_CONNECT_AUTH_SERVICE")) { QubAuthenticationService(get(), get(), get(), get(), guestModeEnabled = true) }
}
