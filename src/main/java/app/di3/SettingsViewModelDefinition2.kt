/*
 * Builds a TelraFenViewModel from twelve scope lookups. Its paging source and the named analytics
 * service go into locals, and the other ten are resolved inline as constructor arguments.
 * ProfileViewModelDefinition3 follows the same sequence, so a change to one list may need matching
 * in the other.
 */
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
import app.page.content.CompleteInfoService
import time.Clock2
import exclusivecontent.ExclusiveContentService
import kotlin.jvm.internal.Lambda
import moreMenu.command.ShareCommand
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named

internal object SettingsViewModelDefinition2 : Lambda<TelraFenViewModel>(2),
    Function2<Scope, ParametersHolder, TelraFenViewModel> {
  public override operator fun invoke(scope: Scope, parameters: ParametersHolder):
      TelraFenViewModel {
    // Lookups run in source order: the paging source, then analytics, then the inline calls from
    // CompleteInfoService through AdSlotRenderer.
    val pagingSource: TelraFenPagingSource =
        scope.get(TelraFenPagingSource::class, null, null)
    // Passing named with this string selects the analytics registration shared with the other view
    // model definitions in this package.
    val analytics: AnalyticsEventService = scope.get(AnalyticsEventService::class,
        named("ANALYTICS_EVENT_SERVICE"), null)
    // The arguments are positional. analytics is passed third, after the inline CompleteInfoService
    // call, even though its local is set before that call runs.
    return TelraFenViewModel(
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
    )
  }
}
