/*
 * Creates a content-list search service as CustomPageSearch, passing in the scope's unqualified
 * LibraryFilter and ContentSearch.
 */
package app.di

import app.search2.ContentSearch
import app.search3.SearchService
import app.search5.CustomPageSearch
import com.sydarix.qub.common.media.dto.library.ContentDto
import library.LibraryFilter
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Same lookups and result type as LibraryContentDefinition, which builds CustomPageSearchUseCase
 * instead. If both are registered, Koin can tell them apart only by the qualifier given at
 * registration.
 */
val ContentListDefinition: Function2<Scope, ParametersHolder, SearchService<List<ContentDto>>> =
    {
            scope: Scope,
            _: ParametersHolder,
        ->
        CustomPageSearch(
            appHelper =
                scope.get(
                    LibraryFilter::class,
                    null,
                    null,
                ),
            qubSearchProvider =
                scope.get(
                    ContentSearch::class,
                    null,
                    null,
                ),
        )
    }
