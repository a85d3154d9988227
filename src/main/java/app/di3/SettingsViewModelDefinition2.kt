package app.di3

import ads.AdSlotRenderer
import analytics.AnalyticsEventService
import app.telrafen.TelraFenPagingSource
import app.telrafen.TelraFenViewModel
import app.config3.RemoteConfigSource
import app.content.uistate.ContentListUiStateMapper
import app.feature.FeatureChecker
import app.labels.LabelProvider
import app.lazyload.ContentLazyLoader
import app.live.VideoStreamSource
import time.Clock2
import exclusivecontent.ExclusiveContentService
import kotlin.jvm.internal.Lambda
import moreMenu.command.ShareCommand

/**
 * This has the same argument list as VideoParentViewModel in ProfileViewModelDefinition3, but
 * without the trailing VideoParentSource.
 */
internal object SettingsViewModelDefinition2 : Lambda<TelraFenViewModel>(2),
    Function2<z00.a_2, w00.a_2, TelraFenViewModel> {
  public override operator fun invoke(scope: z00.a_2, parameters: w00.a_2):
      TelraFenViewModel {
    val pagingSource: TelraFenPagingSource =
        scope.c(TelraFenPagingSource::class, null, null)
    val analytics: AnalyticsEventService = scope.c(AnalyticsEventService::class,
        x00.b_2.b("ANALYTICS_EVENT_SERVICE"), null)
    // The arguments are positional. analytics is passed third, after the inline VideoStreamSource
    // call, even though its local is set before that call runs.
    return TelraFenViewModel(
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
    )
  }
}
