/*
 * Builds a VideoParentViewModel from thirteen scope lookups. The paging source and the named
 * analytics service are resolved into locals first, and the remaining eleven are resolved inline
 * inside the constructor call.
 */
package app.di3

import ads.AdSlotRenderer
import analytics.AnalyticsEventService
import app.content.uistate.ContentListUiStateMapper
import app.config3.RemoteConfigSource
import app.feature.FeatureChecker
import app.labels.LabelProvider
import app.lazyload.ContentLazyLoader
import app.page.content.CompleteInfoService
import app.videoparent.VideoParentPagingSource
import app.videoparent.VideoParentSource
import app.videoparent.VideoParentViewModel
import time.Clock2
import exclusivecontent.ExclusiveContentService
import kotlin.jvm.internal.Lambda
import moreMenu.command.ShareCommand
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named

/**
 * The argument list matches TelraFenViewModel in SettingsViewModelDefinition2, with
 * VideoParentSource added at the end.
 */
internal object ProfileViewModelDefinition3 : Lambda<VideoParentViewModel>(2),
    Function2<Scope, ParametersHolder, VideoParentViewModel> {
  /**
   * Every dependency goes through scope.get, so a missing registration for any of the thirteen
   * types throws and no view model is returned.
   */
  public override operator fun invoke(scope: Scope, parameters: ParametersHolder):
      VideoParentViewModel {
    // The paging source is the first lookup to run. Reordering the locals changes lookup order but
    // not which constructor argument each value fills.
    val pagingSource: VideoParentPagingSource =
        scope.get(VideoParentPagingSource::class, null, null)
    // Analytics needs the qualifier shared by the other view model definitions. Without it, an
    // unnamed registration would be looked up instead, or none found.
    val analytics: AnalyticsEventService = scope.get(AnalyticsEventService::class,
        named("ANALYTICS_EVENT_SERVICE"), null)
    // The arguments are positional. analytics is declared before the inline CompleteInfoService call
    // runs, yet it is passed third, after that call's result.
    return VideoParentViewModel(
      pagingSource,
      scope.get(CompleteInfoService::class, null, null),
      analytics,
      scope.get(ContentLazyLoader::class, null, null),
      scope.get(FeatureChecker::class, null, null),
      scope.get(ExclusiveContentService::class, null, null),
      scope.get(ContentListUiStateMapper::class, null, null),
      scope.get(ShareCommand::class, null, null),
      scope.get(Clock2::class, null, null),
      scope.get(RemoteConfigSource::class, null, null),
      scope.get(LabelProvider::class, null, null),
      scope.get(AdSlotRenderer::class, null, null),
      scope.get(VideoParentSource::class, null, null),
    )
  }
}
