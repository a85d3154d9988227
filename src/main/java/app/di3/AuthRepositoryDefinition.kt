/*
 * Creates MoreMenuViewModel for Koin from six lookups in the resolving scope, only one of which is
 * qualified.
 */
package app.di3

import app.feature.FeatureChecker
import app.moremenu2.MoreMenuViewModel
import app.player.viewmodel.PlayerSharedViewModel
import app.session2.SessionRepository
import moreMenu.command.CommandProvider
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import usecase.ContentSource
import usecase.GetStateFavoriteUseCase

private object AuthRepositoryDefinition : Function2<Scope, ParametersHolder, MoreMenuViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): MoreMenuViewModel {
        // SessionRepository must come from the binding named QUB_CONNECT_AUTH_SERVICE; the player
        // shared view model, feature checks, favorite state, commands and content source are all
        // resolved by type with no qualifier.
        return MoreMenuViewModel(
            sessionRepository =p1.get<SessionRepository>(named("QUB_CONNECT_AUTH_SERVICE")),
            featureChecker=p1.get<FeatureChecker>(),
            getStateFavoriteUseCase=p1.get<GetStateFavoriteUseCase>(),
            sharedViewModel =p1.get<PlayerSharedViewModel>(),
            commandProvider =p1.get<CommandProvider>(),
            contentSource= p1.get<ContentSource>()
        )
    }
}
