/*
 * Creates a search see-all paging source for Koin, resolving its search use case from the given
 * scope; parameters are unused.
 */
package app.di2

import search2.SearchSeeAllPagingSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object PlaybackServiceFactory : Function2<Scope, ParametersHolder, SearchSeeAllPagingSource> {
    override fun invoke(
        factory: Scope,
        params: ParametersHolder
    ): SearchSeeAllPagingSource =
        SearchSeeAllPagingSource(qubSeeAllSearchUseCase = factory.get())
}
