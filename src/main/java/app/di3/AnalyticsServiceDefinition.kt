/*
 * Builds a HomeFeedViewModel for Koin by resolving twelve dependencies from the given scope and
 * passing them to the constructor in its positional order; the params holder is never read.
 */
package app.di3

import app.config3.RemoteConfigSource
import app.content.uistate.ContentListUiStateMapper
import app.home.HomeFeedPagingSource
import app.home.HomeFeedViewModel
import app.labels.LabelProvider
import app.lazyload.ContentLazyLoader
import browse.BrowseStateService
import app.browse.RefreshStateService
import media.reference.ReferenceEntitiesDataSource
import moreMenu.command.ShareCommand
import analytics.AnalyticsEventService
import time.Clock2
import app.page.content.CompleteInfoService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

internal object AnalyticsServiceDefinition :
    Function2<@ParameterName("scope") Scope, @ParameterName("params") ParametersHolder, HomeFeedViewModel> {
    /**
     * Only the analytics service is looked up under a qualifier, ANALYTICS_EVENT_SERVICE, so an
     * unnamed binding of that type would not match it; every get throws if its type is unbound, so
     * a missing binding fails when the view model is created.
     */
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): HomeFeedViewModel = HomeFeedViewModel(
        scope.get<AnalyticsEventService>(
            named("ANALYTICS_EVENT_SERVICE")
        ),
        scope.get<HomeFeedPagingSource>(),
        scope.get<CompleteInfoService>(),
        scope.get<ContentLazyLoader>(),
        scope.get<BrowseStateService>(),
        scope.get<RefreshStateService>(),
        scope.get<ReferenceEntitiesDataSource>(),
        scope.get<ContentListUiStateMapper>(),
        scope.get<ShareCommand>(),
        scope.get<Clock2>(),
        scope.get<RemoteConfigSource>(),
        scope.get<LabelProvider>()
    )
}
