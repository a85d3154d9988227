/*
 * Produces the FamilyPageFetcher by passing three scope lookups to FetchSearchSuggestions in
 * constructor order: the unqualified FamilyPageSource and ProgressionApi, then the
 * SessionRepository bound under the QUB_CONNECT_AUTH_SERVICE qualifier.
 */
package app.di

import app.progression.ProgressionApi
import app.search2.FamilyPageSource
import app.search3.FamilyPageFetcher
import app.search5.FetchSearchSuggestions
import app.session2.SessionRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import kotlin.jvm.internal.Lambda

object AuthRepositoryFactory : Lambda<FamilyPageFetcher>(2),
    Function2<Scope, ParametersHolder, FamilyPageFetcher> {
    override fun invoke(scope: Scope, params: ParametersHolder): FamilyPageFetcher {
        // Koin resolves each argument when invoke runs, and a missing definition makes this call
        // throw instead of returning.
        return FetchSearchSuggestions(
            scope.get(FamilyPageSource::class, null, null),
            scope.get(ProgressionApi::class, null, null),
            scope.get(SessionRepository::class, named("QUB_CONNECT_AUTH_SERVICE"), null),
        )
    }
}
