package app.di3

import ads.AdSlotManager
import ads.AdSlotRenderer
import app.connection.ConnectIntentFactory
import app.dialog3.MessageChannel
import app.home.FamilyHomeViewModel
import app.home.HomePagePagingSource
import app.incentive.IncentiveConnectionViewModel
import app.moremenu2.MoreMenuFactory
import app.moremenu2.MoreMenuUiFactory
import app.multicontent2.MultiContentSeeAllViewModel
import app.region.RegionViewModel
import search2.SearchSeeAllViewModel
import app.splash.SplashViewModel
import app.userregion.UserRegionWriter
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import comscore.ComscoreStreamingTracker
import comscore.ComscoreTracker
import config.viewmodel.ConfigViewModel
import event.EventViewModel
import exclusivecontent.ExclusiveContentManager
import exclusivecontent.ExclusiveContentService
import exclusivecontent.ExclusiveMessageMapper
import exclusivecontent.ExclusiveMessageMapperImpl
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import app.page.PagePagingSource
import screen.store.ScreenStore
import screen.store.ScreenStoreImpl
import streaming.NoOpStreamingAnalyticsProvider
import streaming.StreamingAnalyticsProvider
import search3.SearchSuggestionPagingSource
import toolbox.channel.ChannelDetailsPagingSource
import webview.nav.WebviewViewModel

val appModule: Module = module {

    // --- Comscore ---
    single<ComscoreTracker> {
        // Built once as a single, so the StreamingAnalyticsProvider factory is resolved only on
        // the first ComscoreTracker request, and that tracker keeps the result for the life of the
        // Koin context.
        ComscoreStreamingTracker(get<StreamingAnalyticsProvider>().streamingAnalytics())
    }
    factory<StreamingAnalyticsProvider> { NoOpStreamingAnalyticsProvider() }

    // --- Exclusive content ---
    factory<ExclusiveMessageMapper> { ExclusiveMessageMapperImpl() }
    factory<ExclusiveContentService> {
        // Unqualified get() calls are resolved by parameter type. The fifth is looked up by the
        // "QUB_CONNECT_AUTH_SERVICE" name, which must match its declaration and the same name used
        // below.
        ExclusiveContentManager(get(), get(), get(), get(), get(named("QUB_CONNECT_AUTH_SERVICE")))
    }
    factory { MessageChannel(get(), get()) }

    // --- Events & Analytics ---
    viewModel { IncentiveConnectionViewModel(get(), get(named("ANALYTICS_SERVICE"))) }
    // "ANALYTICS_EVENT_SERVICE" and the "ANALYTICS_SERVICE" above are separate named definitions,
    // so swapping them changes which instance is injected.
    viewModel { EventViewModel(get(named("ANALYTICS_EVENT_SERVICE")), get()) }

    // --- Config / Bootstrapping ---
    viewModel { ConfigViewModel(get()) }
    factory { ConnectIntentFactory(get()) }
    viewModel { SplashViewModel(get(), get(), get(), get()) }

    factory<MoreMenuFactory> {
        MoreMenuUiFactory(
            audioMenuFactory = get(),
            telraFenMenuFactory = get(),
            videoMenuFactory = get(),
            podcastMenuFactory = get(),
            storyMenuFactory = get(),
            customPageMenuFactory = get(),
            loggerService = get()
        )
    }

    // Declared as a single, so every screen shares one ScreenStoreImpl and its state.
    single<ScreenStore> { ScreenStoreImpl() }

    // See All: Multi Content
    viewModel { MultiContentSeeAllViewModel(get(), get()) }

    // See All: Search
    viewModel { SearchSeeAllViewModel(get(), get(), get()) }

    // --- Ads ---
    // The second dependency is optional and may be missing from the graph
    single<AdSlotRenderer> { AdSlotManager(get(), getOrNull()) }

    //DATASOURCES
    factory { PagePagingSource(get(), get(), get()) }

    factory{
        SearchSuggestionPagingSource(get(),get(),get())
    }

    factory { HomePagePagingSource(get(), get(), get(), get(), get()) }
    // Arguments are positional, so MUSIQUE must stay in the fourth slot, and every
    // FamilyHomeViewModel from this graph gets that family type.
    viewModel { FamilyHomeViewModel(get(), get(), get(), FamilyTypeEnum.MUSIQUE, get(), get(), get(), get()) }

    factory { ChannelDetailsPagingSource(get(), get()) }

    viewModel { WebviewViewModel(
        remoteConfigFetcher = get(),
        contentRepository = get(),
        exclusiveContentService = get(),
        sessionRepository = get(named("QUB_CONNECT_AUTH_SERVICE"))
    ) }

    // Declared with factory rather than viewModel, so each resolution builds a new
    // RegionViewModel.
    factory {
        RegionViewModel(
            regionWriter = get<UserRegionWriter>(),
            sessionRepository = get(named("QUB_CONNECT_AUTH_SERVICE"))
        )
    }
}
