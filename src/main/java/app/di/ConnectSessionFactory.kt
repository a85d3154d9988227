/*
 * Answers requests for AddToLibraryUseCase with a LibraryMembershipCheck that reads the content
 * library and the connect-auth session repository.
 */
package app.di

import app.library2.ContentLibrary
import app.session2.SessionRepository
import usecase.AddToLibraryUseCase
import favorite.LibraryMembershipCheck
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named

object ConnectSessionFactory : (Scope, ParametersHolder) -> AddToLibraryUseCase {
    /**
     * The library is resolved without a qualifier and the session by its connect-auth name. Both
     * must be registered, or get throws.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): AddToLibraryUseCase = LibraryMembershipCheck(
        libraryDataCache = scope.get(ContentLibrary::class, null, null),
        authenticationService = scope.get(SessionRepository::class, named("QUB_CONNECT_AUTH_SERVICE"), null),
    )
}
