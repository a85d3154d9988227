/*
 * Answers DeleteFavoriteUseCase with a LibraryMembershipAdapter that needs only the content
 * library.
 */
package app.di

import app.library2.ContentLibrary
import usecase.DeleteFavoriteUseCase
import favorite.LibraryMembershipAdapter
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SessionWrapperFactory : (Scope, ParametersHolder) -> DeleteFavoriteUseCase {
    /**
     * Unlike the other favorite and library-membership wirings, no session repository is passed
     * here.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): DeleteFavoriteUseCase = LibraryMembershipAdapter(
        libraryDataCache = scope.get(ContentLibrary::class, null, null),
    )
}
