/*
 * Supplies a SearchResultStore, which is the import alias for BaseUseCase, over
 * UniversalSearchResponse, backed by UniversalSearchResultStore.
 */
package app.di

import usecase.BaseUseCase as SearchResultStore
import app.search5.UniversalSearchResultStore
import com.sydarix.qub.common.media.dto.UniversalSearchResponse
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

object EmptySearchResultDefinition : Lambda<SearchResultStore<UniversalSearchResponse>>(2), Function2<Scope, ParametersHolder, SearchResultStore<UniversalSearchResponse>> {

    override fun invoke(
        instance: Scope,
        params: ParametersHolder
    ): SearchResultStore<UniversalSearchResponse> {
        // A new store is constructed on each invocation, and nothing is resolved from the scope.
        return UniversalSearchResultStore()
    }
}
