/*
 * Provides the SearchService over lists of ContentDto as a StoryVideoSearchUseCase built on the
 * app.search2 ContentSearch and LibraryFilter.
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

object ContentListRepositoryDefinition : Lambda<SearchService<List<ContentDto>>>(2), Function2<Scope, ParametersHolder, SearchService<List<ContentDto>>> {

    override fun invoke(scope: Scope, parameters: ParametersHolder): SearchService<List<ContentDto>> {
        // The casts narrow Koin's results to the expected types. The library filter is fetched
        // first but passed second, after the content search.
        val libraryFilter = scope.get(LibraryFilter::class, null, null) as LibraryFilter
        val contentSearch = scope.get(ContentSearch::class, null, null) as ContentSearch
        return StoryVideoSearchUseCase(contentSearch, libraryFilter)
    }
}
