/*
 * Creates HomePageViewModel from seven scope lookups: home paging, the page content repository,
 * the lazy loader, the share command, the clock, remote config and the label provider.
 */
package app.di3

import app.config3.RemoteConfigSource
import app.home.HomePagePagingSource
import app.home2.HomePageViewModel
import app.labels.LabelProvider
import app.lazyload.ContentLazyLoader
import app.page.content.PageContentRepository
import moreMenu.command.ShareCommand
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import time.Clock2

internal object ProfileViewModelDefinition : Function2<Scope, ParametersHolder, HomePageViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): HomePageViewModel {
        // Unlike PageViewModel and ChannelDetailsViewModel, this view model takes no analytics
        // event service or exclusive content service, so every lookup here is by type with no
        // qualifier.
        return HomePageViewModel(
            homePagePagingSource = p1.get<HomePagePagingSource>(),
            getCompleteInfoService = p1.get<PageContentRepository>(),
            lazyLoadContentUseCase = p1.get<ContentLazyLoader>(),
            shareCommand =p1.get<ShareCommand>(),
            clock = p1.get<Clock2>(),
            configService = p1.get<RemoteConfigSource>(),
            advertisementPositionResolver =  p1.get<LabelProvider>()
        )
    }
}
