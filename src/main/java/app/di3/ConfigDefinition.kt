/*
 * Builds MoreMenuRepositoryImpl from feature checks, the favorite state use case and the command
 * provider, all resolved by type.
 */
package app.di3

import app.feature.FeatureChecker
import app.moremenu2.MoreMenuRepositoryImpl
import moreMenu.command.CommandProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import usecase.GetStateFavoriteUseCase

private object ConfigDefinition : Function2<Scope, ParametersHolder, MoreMenuRepositoryImpl> {
    override fun invoke(p1: Scope, p2: ParametersHolder): MoreMenuRepositoryImpl {
        // These arguments are positional, so they must stay in the constructor's order: feature
        // checker, favorite use case, command provider.
        return MoreMenuRepositoryImpl(
            p1.get<FeatureChecker>(),p1.get<GetStateFavoriteUseCase>(), p1.get<CommandProvider>()
        )
    }
}
