package app.di

import app.search2.ContentSearchSource
import app.search3.SearchService
import app.search5.ContentSearch
import com.sydarix.qub.common.media.dto.library.ContentDto
import library.LibraryFilter
import functions.p_2
import tw.q_2

object ContentListFactory : q_2<SearchService<List<ContentDto>>>(2),
    p_2<z00.a_2, w00.a_2, SearchService<List<ContentDto>>> {
    override fun y(scope: z00.a_2, params: w00.a_2): SearchService<List<ContentDto>> {
        // LibraryFilter is looked up before ContentSearchSource, even though it is passed second.
        val libraryFilter: LibraryFilter = scope.c(LibraryFilter::class, null, null)
        return ContentSearch(
            scope.c(ContentSearchSource::class, null, null),
            libraryFilter,
        )
    }
}
