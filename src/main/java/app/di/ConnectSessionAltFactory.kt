/*
 * Provides the aliased favorite-state interface by building the favorite package's
 * GetStateFavoriteUseCase from the content library and the connect-auth session repository.
 */
package app.di

import app.library2.ContentLibrary
import app.session2.SessionRepository
import usecase.GetStateFavoriteUseCase as FavoriteStateUseCase
import favorite.GetStateFavoriteUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named

object ConnectSessionAltFactory : (Scope, ParametersHolder) -> FavoriteStateUseCase {
    /**
     * The returned interface and the class built here share the simple name
     * GetStateFavoriteUseCase, so the alias keeps them apart.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): FavoriteStateUseCase = GetStateFavoriteUseCase(
        libraryDataCache = scope.get(ContentLibrary::class, null, null),
        authenticationService = scope.get(SessionRepository::class, named("QUB_CONNECT_AUTH_SERVICE"), null),
    )
}
