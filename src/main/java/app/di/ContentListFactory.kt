/*
 * Creates the SearchService over ContentDto lists as a StoryVideoSearchUseCase that combines the
 * scope's ContentSearch and LibraryFilter definitions, both resolved without qualifiers.
 */
package app.di

import app.search2.ContentSearch
import app.search3.SearchService
import app.search5.StoryVideoSearchUseCase
import com.sydarix.qub.common.media.dto.library.ContentDto
import library.LibraryFilter
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

object ContentListFactory : Lambda<SearchService<List<ContentDto>>>(2),
    Function2<Scope, ParametersHolder, SearchService<List<ContentDto>>> {
    override fun invoke(scope: Scope, params: ParametersHolder): SearchService<List<ContentDto>> {
        // LibraryFilter is looked up before ContentSearch, even though it is passed second.
        val libraryFilter: LibraryFilter = scope.get(LibraryFilter::class, null, null)
        // If either lookup fails, Koin throws before the use case is built, so no partly wired
        // instance is returned.
        return StoryVideoSearchUseCase(
            scope.get(ContentSearch::class, null, null),
            libraryFilter,
        )
    }
}
