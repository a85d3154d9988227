/*
 * Binds PageContentRepository to PageContentRepositoryImpl, gathering favorite state, video
 * streams, transactions, standalone page item state building, a service factory and a UI state
 * dispatcher from the resolving scope.
 */
package app.di3

import app.content.uistate.ItemUiStateDispatcher
import app.live.VideoStreamSource
import app.page.content.PageContentRepository
import app.page.content.PageContentRepositoryImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import standalone.ServiceFactory
import standalone.StandaloneCustomPageItemUiStateBuilder
import transactions.TransactionsRepository
import usecase.GetStateFavoriteUseCase

internal object PlaybackServiceDefinition : Function2<Scope, ParametersHolder, PageContentRepository> {
    override fun invoke(p1: Scope, p2: ParametersHolder): PageContentRepository {
        // PageViewModel, ChannelDetailsViewModel and HomePageViewModel all take a
        // PageContentRepository as getCompleteInfoService, so they receive what this factory
        // builds when it backs that binding.
        return PageContentRepositoryImpl(
            getStateFavoriteUseCase =p1.get<GetStateFavoriteUseCase>(),
            videoStreamSource =p1.get<VideoStreamSource>(),
            transactionsRepository =p1.get<TransactionsRepository>(),
            standaloneCustomPageItemUiStateBuilder =p1.get<StandaloneCustomPageItemUiStateBuilder>(),
            serviceFactory=p1.get<ServiceFactory>(),
            uiStateDispatcher =p1.get<ItemUiStateDispatcher>()
        )
    }
}
