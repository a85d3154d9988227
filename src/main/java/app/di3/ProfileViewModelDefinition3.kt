package app.di3

import ads.AdSlotRenderer
import analytics.AnalyticsEventService
import app.content.uistate.ContentListUiStateMapper
import app.config3.RemoteConfigSource
import app.feature.FeatureChecker
import app.labels.LabelProvider
import app.lazyload.ContentLazyLoader
import app.live.VideoStreamSource
import app.videoparent.VideoParentPagingSource
import app.videoparent.VideoParentSource
import app.videoparent.VideoParentViewModel
import time.Clock2
import exclusivecontent.ExclusiveContentService
import kotlin.jvm.internal.Lambda
import moreMenu.command.ShareCommand

/**
 * The argument list matches TelraFenViewModel in SettingsViewModelDefinition2, with
 * VideoParentSource added at the end.
 */
internal object ProfileViewModelDefinition3 : Lambda<VideoParentViewModel>(2),
    Function2<z00.a_2, w00.a_2, VideoParentViewModel> {
  public override operator fun invoke(scope: z00.a_2, parameters: w00.a_2):
      VideoParentViewModel {
    val pagingSource: VideoParentPagingSource =
        scope.c(VideoParentPagingSource::class, null, null)
    val analytics: AnalyticsEventService = scope.c(AnalyticsEventService::class,
        x00.b_2.b("ANALYTICS_EVENT_SERVICE"), null)
    // The arguments are positional. analytics is declared before the inline VideoStreamSource call
    // runs, yet it is passed third, after that call's result.
    return VideoParentViewModel(
      pagingSource,
      scope.c(VideoStreamSource::class, null, null),
      analytics,
      scope.c(ContentLazyLoader::class, null, null),
      scope.c(FeatureChecker::class, null, null),
      scope.c(ExclusiveContentService::class, null, null),
      scope.c(ContentListUiStateMapper::class, null, null),
      scope.c(ShareCommand::class, null, null),
      scope.c(Clock2::class, null, null),
      scope.c(RemoteConfigSource::class, null, null),
      scope.c(LabelProvider::class, null, null),
      scope.c(AdSlotRenderer::class, null, null),
      scope.c(VideoParentSource::class, null, null),
    )
  }
}
