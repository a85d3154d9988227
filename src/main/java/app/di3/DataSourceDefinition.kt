/*
 * Builds MoreMenuRepository from the same three collaborators that ConfigDefinition hands to
 * MoreMenuRepositoryImpl, here passed by name.
 */
package app.di3

import app.feature.FeatureChecker
import app.moremenu2.MoreMenuRepository
import moreMenu.command.CommandProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import usecase.GetStateFavoriteUseCase

private object DataSourceDefinition : Function2<Scope, ParametersHolder, MoreMenuRepository> {
    override fun invoke(p1: Scope, p2: ParametersHolder): MoreMenuRepository {
        // Named arguments keep this call correct even if the constructor's parameter order
        // changes.
        return MoreMenuRepository(
            featureChecker =p1.get<FeatureChecker>(),
            getStateFavoriteUseCase =p1.get<GetStateFavoriteUseCase>(),
            commandProvider=p1.get<CommandProvider>()
        )
    }
}
