package app.content3

import ads.AdSlotManager
import ads.AdSlotRenderer
import app.di3.ContextAuthServiceDefinition
import app.di3.ClientFactoryDefinition
import app.di3.ProfileViewModelDefinition
import app.di3.SyncFactoryDefinition
import app.di3.ProfileViewModelDefinition3
import app.di3.SessionClientDefinition
import app.di3.SessionProviderDefinition
import app.di3.SettingsViewModelDefinition2
import app.di3.historicSearchViewModelDefinition
import app.di3.FactoryWithTwoServices
import app.di3.contentStyleServiceDefinition
import app.di2.SearchViewModelFactory
import app.di3.HomeViewModelDefinition
import app.di3.CastViewModelDefinition
import app.di.ServiceBridgeFactory
import app.di.TokenWrapperFactory
import app.di2.DefaultStateDefinition
import app.videodetails.VideoDetailsPagingSource
import app.di3.FactoryWithFourDependencies
import viewmodel.ConnectViewModel
import app.session2.SessionRepository
import connection.PostConnectionUseCase
import viewmodel.DisconnectViewModel
import viewmodel.DeleteProfileViewModel
import app.region.RegionViewModel
import app.userregion.UserRegionWriter
import feed.adapter.UserRegionResolver
import app.incentive.IncentiveConnectionViewModel
import app.di3.AnalyticsServiceDefinition
import app.home.HomeFeedPagingSource
import app.di3.ImageLoaderDefinition
import app.multicontent2.MultiContentSeeAllViewModel
import app.di2.AuthViewModelDefinition
import app.di2.AuthViewModelDefinition2
import app.di2.HomeViewModelDefinition2
import app.di2.ViewModelDefinition
import com.sydarix.qub.toolbox.BaseMainActivityViewModel
import app.di2.ViewModelWrapperDefinition
import app.di3.ViewModelWithHelperDefinition
import app.di3.InterstitialAdViewModelDefinition
import app.splash.SplashActivityViewModel
import app.splash.SplashViewModel
import androidx.core.app.NotificationManagerCompat
import app.content.uistate.CarouselUiStateFactory
import app.content.uistate.ComboItemUiStateFactory
import app.content.uistate.ContainerItemUiStateFactory
import app.content.uistate.ContainerUiStateFactory
import app.content.uistate.ContentListCardMapper
import app.content.uistate.StandaloneItemUiStateFactory
import app.di.DualDependencySingletonDefinition
import app.di2.ComponentFactoryDefinition
import app.di2.MediaSourceDefinition
import app.di2.NoOpStoreDefinition
import app.di2.PlayerSessionFactoryDefinition
import app.di2.SegmentFactoryDefinition
import app.di2.ServiceFactoryDefinition
import app.di2.ServiceFactoryDefinition2
import app.di2.ServiceWrapperDefinition
import app.di2.TabletAwareFactoryDefinition
import app.di3.ApiFactoryDefinition
import com.nurun.tva_sports.R
import com.sydarix.qub.common.media.dto.SourceImageFormat
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import app.di3.moreMenuViewModelDefinition
import app.moremenu.BaseUiStateFactory
import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.di2.ConnectViewModelDefinition
import app.di2.ConnectSessionViewModelDefinition
import app.di2.HomeViewModelDefinition as AccountSettingsViewModelDefinition
import app.di3.ServiceFactoryDefinition as LibraryPagingSourceDefinition
import app.di2.EmptyServiceDefinition
import app.browse.DefaultRefreshStateService
import app.browse.RefreshStateService
import app.di.ConnectAuthServiceDefinition2
import app.di.ContentRepositoryDefinition
import app.di.HomeRepositoryFactory
import app.di.AuthServiceFactory
import app.di.KhServiceFactory
import app.share.ContentShareHandler
import app.share.ContentSharer
import share.ShareContentUseCase
import app.di.CdsApiClientDefinition
import app.di.MusicApiServiceFactory
import app.di.PlDependencyFactory
import app.di.RealEstateRepositoryDefinition
import app.di.VideoStreamSourceProvider
import app.di.ChannelScheduleSourceProvider
import app.di.ScheduleRetrofitProvider
import channel.schedule.ChannelScheduleUseCaseImpl
import app.di2.PlayerServiceDefinition
import app.di3.PlaybackServiceDefinition
import app.page.PagePagingSource
import sportmodel.SportViewModel
import videomodel.VideoViewModel
import viewmodel.ResultViewModel
import webview.nav.WebviewViewModel
import schedule.ScheduleViewModel
import app.di2.ContentViewModelDefinition
import app.di2.TvasConfigDefinition
import app.di2.ProfileFactoryDefinition

import app.di3.CatalogFactoryDefinition
import app.di3.DownloadFactoryDefinition
import app.di3.FactoryAnalyticsEventDefinition
import app.di3.FactoryAnalyticsEventWithAuth
import app.di3.FactoryWithTwoDependencies
import app.di3.OfflineFactoryDefinition
import app.di3.PairServiceDefinition2
import app.di3.PlayerFactoryDefinition
import app.di3.PlayerStateFactoryDefinition
import app.di3.commandProviderDefinition
import app.di3.customPageMoreMenuFactoryDefinition
import app.di3.storyMoreMenuFactoryDefinition
import app.moremenu2.AudioMoreMenuFactory
import app.moremenu2.MoreMenuFactory
import app.moremenu2.MoreMenuUiFactory
import app.moremenu2.TelraFenMoreMenuFactory
import app.moremenu2.VideoMoreMenuFactory
import app.moremenu2.VideoParentMoreMenuFactory
import app.di3.searchSuggestionViewModelDefinition
import app.di3.SessionFactoryDefinition
import app.di3.ConnectivityServiceDefinition
import app.di3.FactoryWithFourServices
import search3.SearchSuggestionPagingSource
import search2.SearchSeeAllPagingSource
import search2.SearchSeeAllViewModel
import app.di3.EventTrackingViewModelDefinition
import app.di3.feedViewModelDefinition
import app.di3.ContentLoaderDefinition
import app.di3.ViewModelWithTwoServices
import app.di3.ViewModelWithThreeServices
import app.di3.AnalyticsViewModelDefinition2
import app.di3.FactoryWithSixDependencies
import toolbox.channel.ChannelDetailsPagingSource
import app.di3.PlaybackViewModelDefinition2
import app.di3.SettingsViewModelDefinition
import app.live.toolbox.VideoStreamPagingSource
/**
 * The screens' view models.
 */
val uiModule = module {
    viewModel { SplashActivityViewModel(get(), get(named("QUB_CONNECT_AUTH_SERVICE")), get(), get(), get()) }
    viewModel { AuthViewModelDefinition(this, it) }
    viewModel<SplashViewModel> { AuthViewModelDefinition(this, it) }
    viewModel { ViewModelWrapperDefinition(this, it) }
    viewModel { AuthViewModelDefinition2(this, it) }
    viewModel { HomeViewModelDefinition2(this, it) }
    viewModel { ViewModelDefinition(this, it) }
    // BaseMainActivity asks for its view model by the base type: the main view model.
    viewModel<BaseMainActivityViewModel> { ViewModelDefinition(this, it) }
    viewModel<BaseUiStateFactory> { moreMenuViewModelDefinition(this, it) }
    factory { ViewModelWithHelperDefinition(this, it) }
    factory { InterstitialAdViewModelDefinition(this, it) }
    // The video-ad dialog's ad URL builder.
    factory { HomeViewModelDefinition(this, it) }
    // The home feed's view model is one for the app (the home screen injects it, not by viewModel).
    single { AnalyticsServiceDefinition(this, it) }
    factory { HomeFeedPagingSource(get(), get(), get(), get(), get()) }
    // The sport and video tabs: each the page its configured slug names, injected like the home feed's.
    factory { PagePagingSource(get(), get(), get()) }
    // A section's "see all" list (home and video tabs).
    factory { ImageLoaderDefinition(this, it) }
    viewModel { MultiContentSeeAllViewModel(get(), get()) }
    single { SportViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    single { VideoViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // The results tab's page, and what every web view screen adds to its page and answers its HTTP authentication with.
    viewModel { ResultViewModel(get()) }
    viewModel { WebviewViewModel(get(), get(named("QUB_CONNECT_AUTH_SERVICE"))) }
    // What the home feed's view model completes, lazy-loads, resolves and refreshes its lists with.
    factory { PlaybackServiceDefinition(this, it) }
    factory { ConnectAuthServiceDefinition2(this, it) }
    single { ContentRepositoryDefinition(this, it) }
    factory { HomeRepositoryFactory(this, it) }
    factory { AuthServiceFactory(this, it) }
    factory { KhServiceFactory(this, it) }
    single(named("QUB_CDS_RETROFIT")) { CdsApiClientDefinition(this, it) }
    factory<ContentSharer> { ContentShareHandler(androidContext()) }
    factory { ShareContentUseCase(get()) }
    single<RefreshStateService> { DefaultRefreshStateService(get(), get()) }
    single { VideoStreamSourceProvider(this, it) }
    factory<schedule.ChannelScheduleSource> { ChannelScheduleUseCaseImpl(get()) }
    factory { ChannelScheduleSourceProvider(this, it) }
    single { ScheduleRetrofitProvider(this, it) }
    factory { PlDependencyFactory(this, it) }
    factory { RealEstateRepositoryDefinition(this, it) }
    factory(named("REAL_ESTATE_RETROFIT")) { MusicApiServiceFactory(this, it) }
    // The sign-in, sign-out and profile-deletion web screens follow the connect session.
    viewModel {
        val session: SessionRepository = get(named("QUB_CONNECT_AUTH_SERVICE"))
        ConnectViewModel(session, get(), PostConnectionUseCase(get(named("ANALYTICS_SERVICE")), session))
    }
    viewModel { DisconnectViewModel(get(named("QUB_CONNECT_AUTH_SERVICE"))) }
    viewModel { DeleteProfileViewModel(get(named("QUB_CONNECT_AUTH_SERVICE"))) }
    // The region dialog, the feed headers' region and the incentive sheet, as app/di3/AppModule.kt binds them.
    factory {
        RegionViewModel(
            updateAndSaveUserRegionUseCase = get<UserRegionWriter>(),
            authenticationService = get(named("QUB_CONNECT_AUTH_SERVICE"))
        )
    }
    single { UserRegionResolver(get(named("QUB_CONNECT_AUTH_SERVICE"))) }
    viewModel { IncentiveConnectionViewModel(get(), get(named("ANALYTICS_SERVICE"))) }
    // The content lists' card states: the mapper, its three factories and what they build with.
    factory { ComponentFactoryDefinition(this, it) }
    factory<StandaloneItemUiStateFactory> {
        ContentListCardMapper(
            NotificationManagerCompat.from(androidContext()), androidContext().resources.getBoolean(R.bool.isTablet),
            androidContext(), get(), get(), get(), get(), get(), get(), get(), get()
        )
    }
    factory<ComboItemUiStateFactory> {
        ContainerUiStateFactory(
            androidContext().resources.getBoolean(R.bool.isTablet), androidContext(), get(), SourceImageFormat.CIRCLE,
            get(), get(), get()
        )
    }
    factory<ContainerItemUiStateFactory> { CarouselUiStateFactory(get(), get(), get(), get()) }
    factory { MediaSourceDefinition(this, it) }
    factory { PlayerServiceDefinition(this, it) }
    factory { PlayerSessionFactoryDefinition(this, it) }
    factory { TabletAwareFactoryDefinition(this, it) }
    factory { ServiceFactoryDefinition(this, it) }
    factory { NoOpStoreDefinition(this, it) }
    factory { SegmentFactoryDefinition(this, it) }
    factory { ServiceWrapperDefinition(this, it) }
    factory { ServiceFactoryDefinition2(this, it) }
    single { DualDependencySingletonDefinition(it) }
    factory { ApiFactoryDefinition(this, it) }
    // What a clicked content leads to (navigation steps), for the card builders and the click router.
    factory { EmptyServiceDefinition(this, it) }
    // The add-to-library button of the cards.
    factory { FactoryWithFourDependencies(this, it) }
    // The content "more" menu: one factory per typology, and the commands its items run (a new
    // command object on each lookup).
    factory<MoreMenuFactory> { MoreMenuUiFactory(get(), get(), get(), get(), get(), get(), get()) }
    factory { AudioMoreMenuFactory(get(), get(), get(), get(), get(), get()) }
    factory { TelraFenMoreMenuFactory(get(), get(), get()) }
    factory { VideoMoreMenuFactory(get(), get(), get(), get(), get()) }
    factory { VideoParentMoreMenuFactory(get(), get(), get()) }
    factory { storyMoreMenuFactoryDefinition(this, it) }
    factory { customPageMoreMenuFactoryDefinition(this, it) }
    factory { commandProviderDefinition(this, it) }
    factory { PairServiceDefinition2(this, it) }
    factory { FactoryWithTwoDependencies(this, it) }
    factory { FactoryAnalyticsEventDefinition(this, it) }
    factory { FactoryAnalyticsEventWithAuth(this, it) }
    factory { PlayerStateFactoryDefinition(this, it) }
    factory { CatalogFactoryDefinition(this, it) }
    factory { DownloadFactoryDefinition(this, it) }
    factory { OfflineFactoryDefinition(this, it) }
    factory { PlayerFactoryDefinition(this, it) }
    factory { DefaultStateDefinition(this, it) }
    // The story screen: its view model, the story hosts' credentials and query, the app's story hooks.
    viewModel { ContentViewModelDefinition(this, it) }
    single { ProfileFactoryDefinition(this, it) }
    factory { TvasConfigDefinition(this, it) }
    // The video details screen's view model and the paging source of its page.
    viewModel { CastViewModelDefinition(this, it) }
    factory { VideoDetailsPagingSource(get(), get()) }
    factory { TokenWrapperFactory(this, it) }
    factory { ServiceBridgeFactory(this, it) }
    // The library tab: its view model and the paging source of the saved contents.
    viewModel { ConnectViewModelDefinition(this, it) }
    factory { LibraryPagingSourceDefinition(this, it) }
    // The search screen: its view model, its history's view model, and its result cards' style.
    viewModel { SearchViewModelFactory(this, it) }
    viewModel { historicSearchViewModelDefinition(this, it) }
    factory { FactoryWithTwoServices(this, it) }
    single { contentStyleServiceDefinition(this, it) }
    // The search screen's suggestions (its intro) and its see-all screen.
    single { searchSuggestionViewModelDefinition(this, it) }
    factory { SearchSuggestionPagingSource(get(), get(), get()) }
    viewModel { SearchSeeAllViewModel(get(), get(), get()) }
    factory { SearchSeeAllPagingSource(get()) }
    // The player events the mixed-content cards (search history, see-all lists) listen to.
    factory { SessionFactoryDefinition(this, it) }
    // The profile tab's account settings and the library's see-all screen.
    viewModel { AccountSettingsViewModelDefinition(this, it) }
    viewModel { ConnectSessionViewModelDefinition(this, it) }
    // What the mixed-content cards of the library lists ask for: the playing state of a content
    // and the mosaic card states.
    single { ConnectivityServiceDefinition(this, it) }
    factory { FactoryWithFourServices(this, it) }
    // The show details screens: video parent and audio show view models, their paging sources
    // and the video parent's resume button state.
    viewModel { ProfileViewModelDefinition3(this, it) }
    viewModel { SettingsViewModelDefinition2(this, it) }
    factory { SessionClientDefinition(this, it) }
    factory { SessionProviderDefinition(this, it) }
    factory { ContextAuthServiceDefinition(this, it) }
    // The ad slots of the detail screens' headers (as the first commit's di3 module defines it).
    single<AdSlotRenderer> { AdSlotManager(get(), getOrNull()) }
    // The page and feed screens (a page or feed card, a deep link): their view models and the feed's paging source.
    viewModel { EventTrackingViewModelDefinition(this, it) }
    viewModel { feedViewModelDefinition(this, it) }
    factory { ContentLoaderDefinition(this, it) }
    // The instant stories (a story-set card): the pager's tutorial state and each story page's view model.
    viewModel { ViewModelWithTwoServices(this, it) }
    viewModel { ViewModelWithThreeServices(this, it) }
    // The channel screen (a channel card or search result): its view model and its page's paging source.
    viewModel { AnalyticsViewModelDefinition2(this, it) }
    factory { ChannelDetailsPagingSource(get(), get()) }
    // The download button (full-screen player): its view model, injected by the view itself.
    factory { FactoryWithSixDependencies(this, it) }
    // The schedule screen (a schedule link card): the configuration's schedule page for the family.
    viewModel { ScheduleViewModel(get(), get()) }
    // The catch-up page (a catch-up link card): its view model and its page's paging source.
    viewModel { ProfileViewModelDefinition(this, it) }
    factory { SyncFactoryDefinition(this, it) }
    // The sponsors strip of a show's header.
    factory { ClientFactoryDefinition(this, it) }
    // The live stream screen (a channel's stream button, a stream card): its view model and its paging source.
    viewModel { PlaybackViewModelDefinition2(this, it) }
    factory { VideoStreamPagingSource(get(), get()) }
    // The audio block screen (an audio block's "listen segments"): its view model.
    viewModel { SettingsViewModelDefinition(this, it) }
}
