package app.di

import app.search2.ContentSearch
import app.search3.SearchService
import app.search5.StoryVideoSearchUseCase
import com.sydarix.qub.common.media.dto.library.ContentDto
import library.LibraryFilter
import functions.p_2
import tw.h0_2
import tw.q_2

object ContentListRepositoryDefinition : q_2<SearchService<List<ContentDto>>>(2), p_2<z00.a_2, w00.a_2, SearchService<List<ContentDto>>> {

    override fun y(scope: z00.a_2, parameters: w00.a_2): SearchService<List<ContentDto>> {
        // Both casts throw if a lookup yields null or another type. The search goes first and the
        // filter second.
        val libraryFilter = scope.c(h0_2.a.b(LibraryFilter::class.java), null, null) as LibraryFilter
        val contentSearch = scope.c(h0_2.a.b(ContentSearch::class.java), null, null) as ContentSearch
        return StoryVideoSearchUseCase(contentSearch, libraryFilter)
    }
}
