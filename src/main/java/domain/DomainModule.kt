package domain

import app.di.CompositeRepositoryDefinition
import app.task.ConfigReloadTask
import app.task.TaskAction
import app.di.ContentListFactory
import app.di.ConnectSessionSingleton
import app.di.ConnectSessionAltFactory
import app.di.DeepLinkFilterDefinition
import app.di.DeepLinkProviderDefinition
import app.di.EmRepositoryFactory
import app.di.RetrofitV2ServiceDefinition
import app.di.SingleSourceFactory
import app.di.SessionRepositoryFactory
import app.di.ConnectSessionFactory
import app.di.SessionWrapperFactory
import org.koin.core.qualifier.named
import settings.DeepLinkSettingsSource
import settings.StoredDeepLinkSettingsSource
import usecase.GetDeepLinkUseCase
import app.di.GkProviderFactory
import app.di.ApiEndpointFactory
import app.di.MultiAuthListFactory
import app.di.MultiAuthCollectionFactory
import app.di.PlatformNameProvider
import app.di.SimpleRepositoryDefinition
import app.update.usecase.AppUpdateSaveUserResponseUseCase
import connection.SyncCooldownCheck
import app.di.SettingsBridgeFactory
import app.di.ProfileRepositoryDefinition
import app.di.AuthServiceDefinition
import details.GetTrackListWithDetailsUseCase
import org.koin.dsl.module
import org.koin.dsl.binds
import app.di.QuadDependencyDefinition
import app.di2.ProviderDefinition
import app.di.AnalyticsEventDefinition
import app.di.MediaSourceFactory2
import app.di.PairedProviderDefinition
import app.di.ProviderWrapperDefinition
import app.download.usecase.GetFileDownloadStateUseCase
import app.media.file.RemoveDownloadUseCase
import task.Task2
import usecase.UserUseCase
import usecase.UserUseCaseImpl
import app.di.AuthRepositoryFactory
import app.di.GatewayFactory

/**
 * Use cases.
 */
val domainModule = module {
    factory { MultiAuthListFactory(this, it) }
    factory { SettingsBridgeFactory(this, it) }
    factory { ProfileRepositoryDefinition(this, it) }
    // The home page of a family (the catch-up page's).
    factory { AuthServiceDefinition(this, it) }
    factory { PlatformNameProvider(this, it) }
    factory { AppUpdateSaveUserResponseUseCase(get()) }
    factory<Task2> { SyncCooldownCheck(get(), get(), get(), get(), get()) }
    factory { SimpleRepositoryDefinition(this, it) }
    factory<UserUseCase> { UserUseCaseImpl(get()) }
    factory { GkProviderFactory(this, it) }
    factory { GetTrackListWithDetailsUseCase(get()) }
    factory { ApiEndpointFactory(this, it) }
    // Deep links: the handler and its four filters, which look entities up through the content service.
    factory { EmRepositoryFactory(this, it) }
    factory<DeepLinkSettingsSource> { StoredDeepLinkSettingsSource(get()) }
    factory(named("QUB_DEEP_LINK_FILTER")) { DeepLinkProviderDefinition(this, it) }
    factory(named("WEB_DEEP_LINK_FILTER")) { SingleSourceFactory(this, it) }
    factory(named("NEWSLETTER_DEEP_LINK_FILTER")) { RetrofitV2ServiceDefinition(this, it) }
    factory(named("RELATIVE_DEEP_LINK_FILTER")) { SingleSourceFactory(this, it) }
    factory<GetDeepLinkUseCase> { DeepLinkFilterDefinition(this, it) }
    // The library: one cache of in-library flags, and its add, remove and state use cases.
    single { SessionRepositoryFactory(this, it) }
    factory { ConnectSessionFactory(this, it) }
    factory { ConnectSessionAltFactory(this, it) }
    factory { SessionWrapperFactory(this, it) }
    factory { QuadDependencyDefinition(this, it) }
    factory { ProviderDefinition(this, it) }
    // Downloads: the downloads library, the download-state and remove-download use cases (also
    // looked up by their own classes).
    factory { ProviderWrapperDefinition(it) }
    factory { AnalyticsEventDefinition(this, it) }
    factory { PairedProviderDefinition(it) } binds arrayOf(GetFileDownloadStateUseCase::class)
    factory { MediaSourceFactory2(this, it) } binds arrayOf(RemoveDownloadUseCase::class)
    // The search screen's stories-and-videos search, and the contents opened from search (its history).
    factory(named("TVAS_SEARCH_USECASE")) { ContentListFactory(this, it) }
    // The search "see all" list's search of one typology.
    factory { CompositeRepositoryDefinition(this, it) }
    single { ConnectSessionSingleton(this, it) }
    // The search screen's suggestions page, with the progression of its contents.
    factory { AuthRepositoryFactory(this, it) }
    // The profile tab's sign-out.
    factory { MultiAuthCollectionFactory(this, it) }
    // The environment widget's configuration reload.
    factory<TaskAction>(named("CONFIG_LOADER")) { ConfigReloadTask(get()) }
    // The user's account profiles (the connection buttons' profile check).
    factory { GatewayFactory(this, it) }
}
