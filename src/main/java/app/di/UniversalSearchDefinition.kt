/*
 * Produces the universal-search service by handing the scope's unqualified ContentSearch to its
 * use case; no other dependency is resolved.
 */
package app.di

import app.search2.ContentSearch
import app.search3.SearchService
import app.search5.QubUniversalSearchUseCase
import com.sydarix.qub.common.media.dto.UniversalSearchResponse
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Koin keys definitions by erased class, so this SearchService and the two List<ContentDto> search
 * services look like the same type. Only their qualifiers keep them from colliding.
 */
val UniversalSearchDefinition: Function2<Scope, ParametersHolder, SearchService<UniversalSearchResponse>> =
    {
            scope: Scope,
            _: ParametersHolder,
        ->
        QubUniversalSearchUseCase(
            qubSearchProvider =
                scope.get(
                    ContentSearch::class,
                    null,
                    null,
                ),
        )
    }
