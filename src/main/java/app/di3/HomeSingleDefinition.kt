/*
 * Assembles the FamilyBrowseViewModel from scope lookups. These cover a paging source, the named
 * analytics service, video stream and lazy-load helpers, seven family home view models, browse
 * state service and repository, and shared utilities. Locals are resolved first, and the
 * constructor call then resolves the rest inline, so lookups run in source order. If any qualified
 * or unqualified definition is missing, scope.get throws and the view model is not built.
 */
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
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named

internal object HomeSingleDefinition : Lambda<FamilyBrowseViewModel>(2),
    Function2<Scope, ParametersHolder, FamilyBrowseViewModel> {
  public override operator fun invoke(scope: Scope, parameters: ParametersHolder):
      FamilyBrowseViewModel {
    // The locals only name values. The constructor still takes them by position, so the argument
    // list below decides which parameter gets which value, not this declaration order.
    val homePagePagingSource: HomePagePagingSource =
        scope.get(HomePagePagingSource::class, null, null)
    // Analytics is bound by qualifier, so an AnalyticsEventService registered without this name is
    // not picked up here.
    val analytics: AnalyticsEventService = scope.get(AnalyticsEventService::class,
        named("ANALYTICS_EVENT_SERVICE"), null)
    val videoStreamSource: VideoStreamSource = scope.get(VideoStreamSource::class, null, null)
    val contentLazyLoader: ContentLazyLoader = scope.get(ContentLazyLoader::class, null,
        null)
    // The seven FamilyHomeViewModel calls differ only in the string given to named(). listOf
    // keeps them in the order written: INFO, MUSIC, TELE, RADIO, VIDEO, VRAI, LIVRE.
    val familyHomeViewModels: List<FamilyHomeViewModel> = listOf<FamilyHomeViewModel>(
        scope.get(FamilyHomeViewModel::class, named("HOME_INFO_VIEW_MODEL"), null),
        scope.get(FamilyHomeViewModel::class, named("HOME_MUSIC_VIEW_MODEL"), null),
        scope.get(FamilyHomeViewModel::class, named("HOME_TELE_VIEW_MODEL"), null),
        scope.get(FamilyHomeViewModel::class, named("HOME_RADIO_VIEW_MODEL"), null),
        scope.get(FamilyHomeViewModel::class, named("HOME_VIDEO_VIEW_MODEL"), null),
        scope.get(FamilyHomeViewModel::class, named("HOME_VRAI_VIEW_MODEL"), null),
        scope.get(FamilyHomeViewModel::class, named("HOME_LIVRE_VIEW_MODEL"), null)
    )
    // The browse state service and repository are resolved as two separate lookups and passed as
    // two distinct arguments, sixth and seventh.
    val browseStateService: BrowseStateService = scope.get(BrowseStateService::class, null,
        null)
    val browseStateRepository: BrowseStateRepository =
        scope.get(BrowseStateRepository::class, null, null)
    // videoStreamSource is passed second and analytics third, which is the reverse of their
    // declaration order. The seven family view models travel together as one List argument, fifth
    // in line.
    return FamilyBrowseViewModel(
      homePagePagingSource,
      videoStreamSource,
      analytics,
      contentLazyLoader,
      familyHomeViewModels,
      browseStateService,
      browseStateRepository,
      scope.get(ShareCommand::class, null, null),
      scope.get(Clock2::class, null, null),
      scope.get(RemoteConfigSource::class, null, null),
      scope.get(LabelProvider::class, null, null),
      scope.get(SettingsStore::class, null, null),
    )
  }
}
