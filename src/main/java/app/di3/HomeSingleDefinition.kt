package app.di3

import analytics.AnalyticsEventService
import app.config3.RemoteConfigSource
import app.home.FamilyBrowseViewModel
import app.home.FamilyHomeViewModel
import app.home.HomePagePagingSource
import app.labels.LabelProvider
import app.lazyload.ContentLazyLoader
import app.live.VideoStreamSource
import app.prefs.SettingsStore
import browse.BrowseStateRepository
import browse.BrowseStateService
import time.Clock2
import kotlin.jvm.internal.Lambda
import moreMenu.command.ShareCommand

/**
 * Lambda takes arity 2 to match Function2, and each invoke constructs a new FamilyBrowseViewModel.
 */
internal object HomeSingleDefinition : Lambda<FamilyBrowseViewModel>(2),
    Function2<z00.a_2, w00.a_2, FamilyBrowseViewModel> {
  public override operator fun invoke(scope: z00.a_2, parameters: w00.a_2):
      FamilyBrowseViewModel {
    val homePagePagingSource: HomePagePagingSource =
        scope.c(HomePagePagingSource::class, null, null)
    val analytics: AnalyticsEventService = scope.c(AnalyticsEventService::class,
        x00.b_2.b("ANALYTICS_EVENT_SERVICE"), null)
    val videoStreamSource: VideoStreamSource = scope.c(VideoStreamSource::class, null, null)
    val contentLazyLoader: ContentLazyLoader = scope.c(ContentLazyLoader::class, null,
        null)
    // The seven FamilyHomeViewModel calls differ only in the string given to x00.b_2.b. listOf
    // keeps them in the order written: INFO, MUSIC, TELE, RADIO, VIDEO, VRAI, LIVRE.
    val familyHomeViewModels: List<FamilyHomeViewModel> = listOf<FamilyHomeViewModel>(
        scope.c(FamilyHomeViewModel::class, x00.b_2.b("HOME_INFO_VIEW_MODEL"), null),
        scope.c(FamilyHomeViewModel::class, x00.b_2.b("HOME_MUSIC_VIEW_MODEL"), null),
        scope.c(FamilyHomeViewModel::class, x00.b_2.b("HOME_TELE_VIEW_MODEL"), null),
        scope.c(FamilyHomeViewModel::class, x00.b_2.b("HOME_RADIO_VIEW_MODEL"), null),
        scope.c(FamilyHomeViewModel::class, x00.b_2.b("HOME_VIDEO_VIEW_MODEL"), null),
        scope.c(FamilyHomeViewModel::class, x00.b_2.b("HOME_VRAI_VIEW_MODEL"), null),
        scope.c(FamilyHomeViewModel::class, x00.b_2.b("HOME_LIVRE_VIEW_MODEL"), null)
    )
    val browseStateService: BrowseStateService = scope.c(BrowseStateService::class, null,
        null)
    val browseStateRepository: BrowseStateRepository =
        scope.c(BrowseStateRepository::class, null, null)
    // The arguments are positional. analytics is declared before videoStreamSource but passed
    // after it. The inline scope.c calls run left to right, after all the locals.
    return FamilyBrowseViewModel(
      homePagePagingSource,
      videoStreamSource,
      analytics,
      contentLazyLoader,
      familyHomeViewModels,
      browseStateService,
      browseStateRepository,
      scope.c(ShareCommand::class, null, null),
      scope.c(Clock2::class, null, null),
      scope.c(RemoteConfigSource::class, null, null),
      scope.c(LabelProvider::class, null, null),
      scope.c(SettingsStore::class, null, null),
    )
  }
}
