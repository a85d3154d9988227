/*
 * Creates a content-list search service as CustomPageSearchUseCase from the scope's unqualified
 * LibraryFilter and ContentSearch.
 */
package app.di

import app.search2.ContentSearch
import app.search3.SearchService
import app.search5.CustomPageSearchUseCase
import com.sydarix.qub.common.media.dto.library.ContentDto
import library.LibraryFilter
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * Mirrors ContentListDefinition argument for argument; only the implementing class differs.
 * Resolving the other definition by mistake changes behaviour without any compile error.
 */
val LibraryContentDefinition: Function2<Scope, ParametersHolder, SearchService<List<ContentDto>>> =
    {
            scope: Scope,
            _: ParametersHolder,
        ->
        CustomPageSearchUseCase(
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
