package data

import app.di.ConstantDefinition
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
import app.session2.SessionRepository
import network.MoshiBuilder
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
    factory { ConstantDefinition(this, it) }
    // The app's Moshi (its adapter factory), which the session store reads and writes the session with.
    single { get<MoshiBuilder>().build() }
    single { MoshiAdapterDefinition(it) }
    // The connect auth service is this same session store until its own service (app.auth.QubAuthenticationService) builds.
    single(named("QUB_CONNECT_AUTH_SERVICE")) { get<SessionRepository>() }
    factory(named("APIKEY_INTERCEPTOR")) { InterceptorDefinition(this, it) }
    factory(named("ACCOUNT_PROFILE_ID_INTERCEPTOR")) { HeaderInterceptorDefinition(this, it) }
    factory { DefaultProviderDefinition(this, it) }
    single { DownloadRepositoryFactory(this, it) }
}
