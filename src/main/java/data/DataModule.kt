package data

import app.di.SearchServiceProvider
import app.di.SearchRetrofitProvider
import app.di.MapperFactory
import app.di.ModelMapperFactory
import app.di.PlayerSessionFactory
import app.di.ProgressServiceProvider
import app.di.RetrofitProgressSingleton
import app.di.SimpleApiServiceDefinition
import app.di.SimpleMusicApiDefinition
import app.di.TimeoutRetrofitProgressSingleton
import app.playback.PlaybackDataSource
import app.auth.TokenAuthenticator
import app.di.ConnectAuthInterceptorDefinition
import app.di.MusicAuthServiceDefinition
import app.di.MobileRetrofitRepositoryDefinition
import app.di.UserServiceDefinition
import app.di.MusicServiceDefinition
import app.di.MusicApiDefinition
import app.di.RetrofitServiceDefinition
import app.di.MusicApiServiceDefinition
import app.di.UserPreferencesDefinition
import okhttp3.Authenticator
import app.di.ConstantDefinition
import app.di.SearchMoshiDefinition
import app.di.ConstantProviderDefinition
import app.di.DefaultProviderDefinition
import app.di.DownloadRepositoryFactory
import app.di.HeaderInterceptorDefinition
import app.di.InterceptorDefinition
import app.di.ConnectAuthRepositoryDefinition
import app.di.ConnectAuthClientDefinition
import app.di.MobileRetrofitProvider
import app.di.MoshiAdapterDefinition
import app.di.MobileRetrofitDataSourceDefinition
import app.di.MusicAuthClientDefinition
import app.di.MobileRetrofitApiDefinition
import app.di.RepositoryFactoryDefinition
import app.di2.AppModule
import app.di2.ConfigServiceDefinition
import app.di2.MoshiRetrofitDefinition
import app.di2.RepositoryDefinition
import app.di2.TvasAppDefinition
import app.auth.AuthenticationApi
import app.auth.QubAuthenticationService
import app.session2.SessionRepository
import network.MoshiBuilder
import oauth.OAuthClient
import okhttp3.OkHttpClient
import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.di.RetrofitClientFactory
import app.di.RetrofitServiceFactory
import api.userprofile.AccountProfileApi
import network2.RetrofitProvider

/**
 * The remote configuration (service, source, chosen environment), the session store, the HTTP
 * interceptors, the local file and download stores and the content service's API.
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
    factory(named("APIKEY_INTERCEPTOR")) { InterceptorDefinition(this, it) }
    factory(named("ACCOUNT_PROFILE_ID_INTERCEPTOR")) { HeaderInterceptorDefinition(this, it) }
    factory { DefaultProviderDefinition(this, it) }
    single { DownloadRepositoryFactory(this, it) }
    single(named("QUB_NETWORK_MOSHI")) { ConstantDefinition(this, it) }
    // The content service, on the library Retrofit: the user's token and profile id go with each call.
    single(named("QUB_MOBILE_RETROFIT_V2")) { MusicAuthClientDefinition(this, it) }
    single { MobileRetrofitDataSourceDefinition(this, it) }
    single { MobileRetrofitRepositoryDefinition(this, it) }
    factory { MobileRetrofitProvider(this, it) }
    factory { ConnectAuthRepositoryDefinition(this, it) }
    factory { ConnectAuthClientDefinition(this, it) }
    single { OAuthClient(get(), get()) }
    // One HTTP client for the calls that build their own requests (auth, socket token): one connection pool.
    single { OkHttpClient() }
    single { AuthenticationApi(get(), get(), get(), get(), get()) }
    // Guest sessions come from the guest client of the connect config (client_credentials grant).
    single<SessionRepository>(named("QUB_CONNECT_AUTH_SERVICE")) { QubAuthenticationService(get(), get(), get(), get(), guestModeEnabled = true) }
    single { MobileRetrofitApiDefinition(this, it) }
    single { RepositoryFactoryDefinition(this, it) }
    // One sign-in service here: the clients' session (the "music" one) is the connect session; a 401 refreshes it.
    single<SessionRepository>(named("QUB_MUSIC_AUTH_SERVICE")) { get(named("QUB_CONNECT_AUTH_SERVICE")) }
    single<Authenticator> { TokenAuthenticator(get(named("QUB_CONNECT_AUTH_SERVICE")), get(), guestModeEnabled = true) }
    factory(named("TOKEN_INTERCEPTOR")) { ConnectAuthInterceptorDefinition(this, it) }
    single(named("USER_RETROFIT")) { MusicAuthServiceDefinition(this, it) }
    factory { UserServiceDefinition(this, it) }
    single(named("QUB_MOBILE_RETROFIT_V1")) { MusicServiceDefinition(this, it) }
    // The progress service: its Retrofit APIs (plain and two-second), the repositories over them, and the use cases.
    single(named("SIMPLE_MOSHI")) { ConstantDefinition(this, it) }
    single(named("QUB_NETWORK_CHANNEL_SCHEDULE_MOSHI")) { ConstantDefinition(this, it) }
    single(named("QUB_CDS_NETWORK_MOSHI")) { ConstantDefinition(this, it) }
    // The stored lists (the player's queue) and the search service: ContentMoshiFactory.
    single(named("QUB_SEARCH_MOSHI")) { ConstantProviderDefinition(this, it) }
    single { SearchMoshiDefinition(it) }
    single(named("QUB_PROGRESS_RETROFIT")) { SimpleApiServiceDefinition(this, it) }
    single(named("QUB_PROGRESS_RETROFIT_2_SECONDS_TIMEOUT")) { SimpleMusicApiDefinition(this, it) }
    single(named("QUB_PROGRESS_SERVICE")) { RetrofitProgressSingleton(this, it) }
    single(named("QUB_PROGRESS_SERVICE_2_SECONDS_TIMEOUT")) { TimeoutRetrofitProgressSingleton(this, it) }
    single { ProgressServiceProvider(this, it) }
    factory { MapperFactory(this, it) }
    factory { ModelMapperFactory(this, it) }
    factory { PlaybackDataSource() }
    factory { PlayerSessionFactory(this, it) }
    // The library's saved contents, on the content service.
    factory { RetrofitClientFactory(this, it) }
    // The favorites service (the library's in-library flags).
    single(named("QUB_RETROFIT")) { MusicApiDefinition(this, it) }
    factory { RetrofitServiceDefinition(this, it) }
    // The user's region on the user preferences service.
    single(named("USER_PREFERENCES_RETROFIT")) { MusicApiServiceDefinition(this, it) }
    factory { UserPreferencesDefinition(this, it) }
    // The search service (v3/contents) and the content search over it.
    single(named("QUB_SEARCH_RETROFIT")) { SearchServiceProvider(this, it) }
    factory { SearchRetrofitProvider(this, it) }
    // The search suggestions page (v1/searchSuggestions).
    factory { RetrofitServiceFactory(this, it) }
    // The user's account profiles, on the user preferences service (beside the user's region).
    single {
        RetrofitProvider(get(), get(), get(), get(named("QUB_MUSIC_AUTH_SERVICE")), get(named("TOKEN_INTERCEPTOR")),
            get(named("APIKEY_INTERCEPTOR")), moshiBuilder = get(named("QUB_NETWORK_MOSHI")), userAgentBuilder = get(),
            connectionUtils = get(), platformName = get(named("PLATFORM_HEADER_NAME"))
        ).createPaymentRetrofit().create(AccountProfileApi::class.java)
    }
}
