/*
 * Supplies ChannelDetailsViewModel to Koin by pulling its nine collaborators from the resolving
 * scope and passing them to the constructor by name. Each get call runs whenever the factory is
 * invoked, so one missing binding makes creation of the whole view model fail.
 */
package app.di3

import analytics.AnalyticsEventService
import app.config3.RemoteConfigSource
import app.labels.LabelProvider
import app.lazyload.ContentLazyLoader
import app.page.content.PageContentRepository
import exclusivecontent.ExclusiveContentService
import moreMenu.command.ShareCommand
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import time.Clock2
import toolbox.channel.ChannelDetailsPagingSource
import toolbox.channel.ChannelDetailsViewModel

object AnalyticsViewModelDefinition2 : Function2<Scope, ParametersHolder, ChannelDetailsViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): ChannelDetailsViewModel {
        // The analytics service is looked up under the ANALYTICS_EVENT_SERVICE qualifier, so an
        // unqualified AnalyticsEventService binding would not satisfy it; the other eight
        // arguments are resolved by type alone.
        return ChannelDetailsViewModel(
            analyticsEventService= p1.get<AnalyticsEventService>(named("ANALYTICS_EVENT_SERVICE")),
            channelDetailsPagingSource=p1.get<ChannelDetailsPagingSource>(),
            getCompleteInfoService=p1.get<PageContentRepository>(),
            lazyLoadContentUseCase=p1.get<ContentLazyLoader>(),
            exclusiveContentDialogService=p1.get<ExclusiveContentService>(),
            shareCommand=p1.get<ShareCommand>(),
           clock = p1.get<Clock2>(),
            configService = p1.get<RemoteConfigSource>(),
            advertisementPositionResolver =  p1.get<LabelProvider>()
        )
    }
}
