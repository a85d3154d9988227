/*
 * Creates PageViewModel for Koin from eleven collaborators resolved in the calling scope and
 * passed by name.
 */
package app.di3

import analytics.AnalyticsEventService
import app.config3.RemoteConfigSource
import app.labels.LabelProvider
import app.lazyload.ContentLazyLoader
import app.page.content.PageContentRepository
import app.browse.RefreshStateService as BrowseStateFactory
import browse.BrowseStateService
import exclusivecontent.ExclusiveContentService
import moreMenu.command.ShareCommand
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.page.PagePagingSource
import app.page.PageViewModel
import time.Clock2

object EventTrackingViewModelDefinition : Function2<Scope, ParametersHolder,PageViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder):PageViewModel {
        // RefreshStateService is imported under the alias BrowseStateFactory, so
        // refreshStateService resolves the app.browse RefreshStateService type rather than
        // browse.BrowseStateService, and the two browse arguments come from separate bindings. As
        // in ChannelDetailsViewModel, the analytics service needs the ANALYTICS_EVENT_SERVICE
        // qualifier while the remaining ten are looked up by type.
        return PageViewModel(
            analyticsEventService = p1.get<AnalyticsEventService>(named("ANALYTICS_EVENT_SERVICE")),
            pagePagingSource = p1.get<PagePagingSource>(),
            getCompleteInfoService =p1.get<PageContentRepository>(),
            lazyLoadContentUseCase =p1.get<ContentLazyLoader>(),
            exclusiveContentDialogService = p1.get<ExclusiveContentService>(),
            browseStateService =p1.get<BrowseStateService>(),
            refreshStateService =p1.get<BrowseStateFactory>(),
            shareCommand = p1.get<ShareCommand>(),
            clock = p1.get<Clock2>(),
            configService = p1.get<RemoteConfigSource>(),
            advertisementPositionResolver =  p1.get<LabelProvider>()
        )
    }
}
