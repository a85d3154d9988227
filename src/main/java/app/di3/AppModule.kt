/*
 * Declares the Koin module that tells the container how to build the screen models, paging
 * sources, menu commands, trackers and platform services the app injects. A factory builds a new
 * object on every lookup, and a single builds one object on first lookup and gives it to every
 * later requester. A viewModel definition ties the object to the requesting ViewModelStoreOwner.
 * Each unqualified get() is resolved by the type the constructor parameter expects, while
 * get(named(...)) picks a definition by its string qualifier. Resolution is lazy, so declaration
 * order does not matter, and a dependency that no loaded module defines fails only when something
 * first requests an object that needs it.
 */
package app.di3

import account.AccountManager
import ads.AdSlotManager
import ads.AdSlotRenderer
import android.content.Context
import android.media.AudioManager
import android.os.Handler
import android.os.Looper
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.MediaSessionCompat
import android.widget.MediaController
import app.telrafen.TelraFenPagingSource
import app.telrafen.TelraFenViewModel
import browse.BrowseController
import channel.ChannelController
import toolbox.channel.ChannelDetailsPagingSource
import toolbox.channel.ChannelDetailsViewModel
import com.sydarix.googlecast.CastTrackingObject
import com.sydarix.qub.toolbox.ContentSource
import com.sydarix.qub.toolbox.ad.interstitial.InterstitialAdViewModel
import com.sydarix.qub.toolbox.ad.video.adVideoPlayer.VideoAdsPlayer
import moreMenu.command.AddFirstInQueueCommand
import moreMenu.command.AddLastInQueueCommand
import moreMenu.command.AddSourceToLibraryCommand
import moreMenu.command.AddToLibraryCommand
import moreMenu.command.CancelDownloadCommand
import moreMenu.command.CommandProvider
import moreMenu.command.DownloadCommand
import moreMenu.command.RemoveDownloadCommand
import moreMenu.command.RemoveFromLibraryCommand
import moreMenu.command.RemoveSourceFromLibraryCommand
import moreMenu.command.ShareCommand
import comscore.ComscoreStreamingTracker
import comscore.ComscoreTracker
import config.viewmodel.ConfigViewModel
import app.connection.ConnectDisconnectRedirection
import app.connection.ConnectIntentFactory
import app.config.ConfigContract
import crash.log.CrashlyticsLogger
import app.deeplink.DeepLinkController
import app.deeplink.DeepLinkViewModel
import download.DownloadStateSource
import app.download.DownloadButtonViewModel
import event.EventViewModel
import exclusivecontent.ExclusiveContentManager
import exclusivecontent.ExclusiveContentService
import exclusivecontent.ExclusiveMessageMapper
import exclusivecontent.ExclusiveMessageMapperImpl
import app.feature.FeatureChecker
import features.FeatureService
import feed2.FeedPagingSource
import feed2.FeedViewModel
import app.home.FamilyBrowseViewModel
import app.home.FamilyHomeViewModel
import app.home.HomeFeedPagingSource
import app.home.HomeFeedViewModel
import app.home.HomePagePagingSource
import app.home2.HomePageViewModel
import app.incentive.IncentiveConnectionViewModel
import app.incentive.IncentiveService
import app.telnevex.ui.InstantStoriesTutorialModel
import app.telnevex.ui.TelneVexViewModel
import app.interstitialad.InterstitialAdSource
import app.labels.LabelProvider
import app.library.LibraryBaseViewModel
import app.library.LibraryButtonViewModel
import app.library.LibraryPagingSource
import localization.LocalizedService
import menuitems.MoreMenuItemsProvider
import app.moremenu2.CustomPageMoreMenuFactory
import moremenu.MoreMenuBuilder
import moremenu.MoreMenuCommandFactory
import app.moremenu2.MoreMenuFactory
import app.moremenu2.MoreMenuUiFactory
import app.moremenu.MoreMenuItemFactory
import moremenu.MoreMenuItemProvider
import app.moremenu2.StoryMoreMenuFactory
import app.media.nav.MosaicCardItemProvider
import app.multicontent2.MultiContentSeeAllPagingSource
import app.multicontent2.MultiContentSeeAllViewModel
import network.ConnectivityChecker
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.binds
import org.koin.dsl.module
import app.page.PagePagingSource
import app.page.PageViewModel
import app.player.viewmodel.PlayerEventsViewModel
import app.player.viewmodel.PlayerSharedViewModel
import playback.PlaybackController
import playercontrol.RadioScheduleInfoProvider
import app.ui.utils.PropertiesHolder
import alvarix.AlvaRixViewModel
import app.region.RegionViewModel
import app.config2.FirebaseRemoteConfigManager
import app.config2.RemoteConfigDefaults
import repository.PlaybackRepository
import review.AppReviewService
import screen.store.ScreenStore
import screen.store.ScreenStoreImpl
import searchhistory.HistoricSearchService
import search2.SearchSeeAllViewModel
import app.search.adapters.SearchStyle
import search3.SearchSuggestionPagingSource
import search3.SearchSuggestionViewModel
import segment.AnalyticsSegmentProvider
import segment.SegmentTracker
import player3.ContentSelector
import settings.SettingsViewModel
import signin.SignInViewModel
import eldaria.EldaRiaProvider
import splash.SplashState
import app.splash.SplashViewModel
import app.dialog3.MessageChannel
import app.userregion.UserRegionWriter
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import streaming.NoOpStreamingAnalyticsProvider
import streaming.StreamingAnalyticsProvider
import sponsors.SponsorsViewModel
import app.time.TimerScheduler
import app.ixtevia.TrailerVideoPlayerViewModel
import feed.adapter.UserRegionResolver
import ads2.VideoAdUrlBuilder
import app.videodetails.VideoDetailsPagingSource
import app.videodetails.VideoDetailsViewModel
import app.videoparent.VideoParentPagingSource
import app.videoparent.VideoParentSource
import app.videoparent.VideoParentViewModel
import app.live.toolbox.VideoStreamPagingSource
import app.live.toolbox.VideoStreamViewModel
import webview.nav.WebviewViewModel

val appModule = module {
    // A fresh SplashState on every lookup, so any state it holds does not carry over from one
    // requester to the next.
    factory { SplashState(get()) }
    viewModel { SplashViewModel(get(), get(), get(), get()) }
    // Every requester gets its own Handler, all bound to the main looper, so work posted through
    // any of them runs on the UI thread; removing callbacks on one Handler leaves messages posted
    // through another untouched.
    factory { Handler(Looper.getMainLooper()) }
    // Declared with single rather than viewModel, so one instance lives as long as the Koin
    // container and every requester shares it; Koin does not attach it to a screen's
    // ViewModelStore.
    single { FamilyBrowseViewModel(get(), get()) }
    factory { TimerScheduler() }
    factory { PlaybackRepository(get()) }
    // Each injection site receives a new instance, so two screens asking for it do not see each
    // other's state.
    factory { HomePageViewModel(get(), get()) }

    // One home view model per content section, each under its own qualifier
    factory(named("HOME_INFO_VIEW_MODEL")) { FamilyHomeViewModel(get(), get()) }
    // Every qualified definition is built the same way from the same two dependencies; the
    // qualifiers only separate the lookups, and because these are factories, even two lookups
    // under one name return different instances.
    factory(named("HOME_MUSIC_VIEW_MODEL")) { FamilyHomeViewModel(get(), get()) }
    factory(named("HOME_TELE_VIEW_MODEL")) { FamilyHomeViewModel(get(), get()) }
    factory(named("HOME_RADIO_VIEW_MODEL")) { FamilyHomeViewModel(get(), get()) }
    factory(named("HOME_VIDEO_VIEW_MODEL")) { FamilyHomeViewModel(get(), get()) }
    factory(named("HOME_LIVRE_VIEW_MODEL")) { FamilyHomeViewModel(get(), get()) }
    factory(named("HOME_VRAI_VIEW_MODEL")) { FamilyHomeViewModel(get(), get()) }
    // Arguments are positional, so MUSIQUE must stay in the fourth slot, and every unqualified
    // FamilyHomeViewModel from this graph gets that family type.
    viewModel { FamilyHomeViewModel(get(), get(), get(), FamilyTypeEnum.MUSIQUE, get(), get(), get(), get()) }

    // Single, so this state is shared by every requester for the container's lifetime, unlike the
    // per-lookup FeedViewModel just below.
    single { HomeFeedViewModel(get(), get()) }
    factory { FeedViewModel(get()) }
    factory { VideoDetailsViewModel(get()) }
    factory { LibraryBaseViewModel(get()) }
    factory { TelraFenViewModel(get()) }
    // The same owner gets the same instance back across configuration changes until that owner is
    // cleared.
    viewModel { ConfigViewModel(get()) }
    viewModel { MultiContentSeeAllViewModel(get(), get()) }
    // The first argument is pinned to the UserRegionWriter type. The second uses the same
    // qualifier as WebviewViewModel and ExclusiveContentManager, so all three receive whatever
    // that named definition yields.
    factory {
        RegionViewModel(
            updateAndSaveUserRegionUseCase = get<UserRegionWriter>(),
            authenticationService = get(named("QUB_CONNECT_AUTH_SERVICE"))
        )
    }
    // "ANALYTICS_EVENT_SERVICE" and the "ANALYTICS_SERVICE" of IncentiveConnectionViewModel are
    // separate named definitions, so swapping them changes which instance is injected.
    viewModel { EventViewModel(get(named("ANALYTICS_EVENT_SERVICE")), get()) }
    factory { ChannelDetailsViewModel(get()) }
    factory { PagePagingSource(get(), get(), get()) }
    factory { InterstitialAdViewModel(get()) }
    // Created once, and streamingAnalytics() is read only at that moment from a provider made for
    // this call, so the tracker keeps that one analytics object for its whole life. It is bound
    // only as ComscoreTracker, so a request for ComscoreStreamingTracker by its own type finds no
    // definition.
    single<ComscoreTracker> {
        ComscoreStreamingTracker(get<StreamingAnalyticsProvider>().streamingAnalytics())
    }
    // Registered under the StreamingAnalyticsProvider interface, so requesting the concrete class
    // does not resolve; each lookup yields a new provider.
    factory<StreamingAnalyticsProvider> { NoOpStreamingAnalyticsProvider() }
    single { SearchSuggestionViewModel(get()) }
    factory { InterstitialAdSource(get()) }
    // androidContext() returns the context passed to startKoin and throws if none was registered;
    // the same holds for every definition here that calls it.
    single { LocalizedService(androidContext()) }
    factory { VideoStreamViewModel(get()) }
    factory { VideoStreamPagingSource(get()) }
    factory { VideoParentViewModel(get()) }
    factory { VideoParentSource(get()) }
    viewModel { SearchSeeAllViewModel(get(), get(), get()) }
    factory { SponsorsViewModel(get()) }
    factory { PlayerEventsViewModel(get()) }
    factory { AlvaRixViewModel(get()) }
    factory { TrailerVideoPlayerViewModel(get()) }
    factory { MultiContentSeeAllPagingSource(get()) }
    factory { VideoParentPagingSource(get()) }
    factory { HomeFeedPagingSource(get()) }
    factory { HomePagePagingSource(get(), get(), get(), get(), get()) }
    factory { ChannelDetailsPagingSource(get(), get()) }
    factory { PageViewModel(get()) }
    factory { SearchSuggestionPagingSource(get(), get(), get()) }
    factory { LibraryButtonViewModel(get()) }
    factory { TelraFenPagingSource(get()) }
    factory { DeepLinkViewModel(get()) }
    factory { FeedPagingSource(get()) }
    factory { VideoDetailsPagingSource(get()) }
    factory { DeepLinkController(get()) }
    single { CrashlyticsLogger(get()) }
    // Built once from the startKoin context and shared by every requester.
    single { ConnectivityChecker(androidContext()) }
    factory { AnalyticsSegmentProvider(get()) }
    // The second argument comes from the ANALYTICS_SERVICE qualifier, while the first is resolved
    // by type alone.
    viewModel { IncentiveConnectionViewModel(get(), get(named("ANALYTICS_SERVICE"))) }
    single { IncentiveService(get()) }
    // Every named argument is resolved by its parameter's type except sessionRepository, which
    // takes the QUB_CONNECT_AUTH_SERVICE definition; that definition must be assignable to this
    // parameter as well as to the other two places that use the same name, or resolution fails
    // with a cast error.
    viewModel { WebviewViewModel(
        remoteConfigFetcher = get(),
        contentRepository = get(),
        exclusiveContentService = get(),
        sessionRepository = get(named("QUB_CONNECT_AUTH_SERVICE"))
    ) }
    factory { DownloadButtonViewModel(get()) }
    // The second dependency is optional and may be missing from the graph
    single<AdSlotRenderer> { AdSlotManager(get(), getOrNull()) }
    // Fetched once from the system and cached; the hard cast means a null or differently typed
    // result fails when AudioManager is first resolved instead of injecting null.
    single { androidContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager }
    // One MediaController, built from the application context and shared by every requester, so
    // settings applied by one requester are seen by the others.
    single { MediaController(androidContext()) }
    factory { VideoAdsPlayer(get()) }
    single { CastTrackingObject(get(), get()) }
    single { ContentSelector(get()) }
    // Both types resolve to this one instance, so anything that asks for a PlaybackController drives
    // the same player state the UI reads through PlayerSharedViewModel. Splitting this into two
    // definitions would give them separate states.
    single { PlayerSharedViewModel(get()) } binds arrayOf(PlayerSharedViewModel::class, PlaybackController::class)
    factory { ConnectIntentFactory(get()) }
    factory { ConnectDisconnectRedirection(get()) }
    factory { FeatureService(get()) }
    // Bound only to MoreMenuFactory, so callers must ask for that interface; every request builds
    // a new MoreMenuUiFactory and resolves all seven arguments again by their parameter types.
    factory<MoreMenuFactory> {
        MoreMenuUiFactory(
            audioMoreMenuUiFactory = get(),
            telraFenMoreMenuUiFactory = get(),
            videoMoreMenuUiFactory = get(),
            videoParentMoreMenuUiFactory = get(),
            storyMoreMenuUiFactory = get(),
            customPageMoreMenuUiFactory = get(),
            loggerService = get()
        )
    }
    factory { CustomPageMoreMenuFactory(get()) }
    factory { MoreMenuBuilder(get()) }
    factory { MoreMenuItemProvider(get()) }
    factory { StoryMoreMenuFactory(get()) }
    factory { MoreMenuItemFactory(get()) }
    factory { MoreMenuCommandFactory(get()) }
    factory { MoreMenuItemsProvider(get()) }
    // Each menu command is a factory, so every lookup gets its own command object and no command
    // instance is shared between requesters.
    factory { DownloadCommand(get()) }
    factory { AddFirstInQueueCommand(get()) }
    factory { AddLastInQueueCommand(get()) }
    factory { AddToLibraryCommand(get()) }
    factory { AddSourceToLibraryCommand(get()) }
    factory { CancelDownloadCommand(get()) }
    factory { CommandProvider(get()) }
    factory { RemoveDownloadCommand(get()) }
    factory { RemoveFromLibraryCommand(get()) }
    factory { RemoveSourceFromLibraryCommand(get()) }
    factory { ShareCommand(get()) }
    factory { RadioScheduleInfoProvider(get()) }
    factory { SearchStyle(get()) }
    single { LabelProvider(get()) }
    factory { SegmentTracker(get()) }
    factory { MosaicCardItemProvider(get()) }
    factory { EldaRiaProvider(get()) }
    // Only the ScreenStore interface is bound, so one ScreenStoreImpl serves the whole app, and
    // asking for ScreenStoreImpl by its class finds no definition.
    single<ScreenStore> { ScreenStoreImpl() }
    // A new controller on every lookup, built from the application context and a
    // MediaSessionCompat.Token; that token type must have its own definition in the running graph,
    // or this fails on resolution.
    factory { MediaControllerCompat(androidContext(), get<MediaSessionCompat.Token>()) }
    single { FirebaseRemoteConfigManager(get()) }
    single { RemoteConfigDefaults(get()) }
    factory { VideoAdUrlBuilder(get()) }
    // Each request returns a new ExclusiveContentManager that callers see only through the
    // ExclusiveContentService interface.
    factory<ExclusiveContentService> {
        // Unqualified get() calls are resolved by parameter type. The fifth is looked up by the
        // "QUB_CONNECT_AUTH_SERVICE" name, which must match its declaration and the same name used
        // elsewhere.
        ExclusiveContentManager(get(), get(), get(), get(), get(named("QUB_CONNECT_AUTH_SERVICE")))
    }
    // Each requester gets its own MessageChannel, so whatever it holds is not shared between two
    // classes that both inject it.
    factory { MessageChannel(get(), get()) }
    factory<ExclusiveMessageMapper> { ExclusiveMessageMapperImpl() }
    single { HistoricSearchService(get()) }
    factory { BrowseController(get()) }
    factory { TelneVexViewModel(get()) }
    // Single, so every requester works with the same DownloadStateSource instance.
    single { DownloadStateSource(get()) }
    factory { AccountManager(get()) }
    factory { ChannelController(get()) }
    // Shared for the container's lifetime, so any state it keeps persists across screens until the
    // process ends.
    single { InstantStoriesTutorialModel(get()) }
    factory { ConfigContract(get()) }
    factory { SettingsViewModel(get()) }
    single { FeatureChecker(get()) }
    single { UserRegionResolver(get()) }
    single { PropertiesHolder(get()) }
    single { AppReviewService(get()) }
    factory { LibraryPagingSource(get()) }
    factory { SignInViewModel(get()) }
    // One ContentSource for the whole process. Like every single here, it is created on first
    // lookup, not when the module loads.
    single { ContentSource(get()) }
}
