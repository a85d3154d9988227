package app.di

import app.search3.ContentSearch
import app.search5.TypologySearch
import library.LibraryFilter
import functions.p_2
import tw.h0_2
import tw.q_2

object CompositeRepositoryDefinition : q_2<ContentSearch>(2), p_2<z00.a_2, w00.a_2, ContentSearch> {

    /**
     * Two ContentSearch types meet here: the result is app.search3's, while the injected
     * story-video search is app.search2's.
     */
    override fun y(scope: z00.a_2, parameters: w00.a_2): ContentSearch =
        TypologySearch(
            storyVideoSearch = scope.c(h0_2.a.b(app.search2.ContentSearch::class.java), null, null) as app.search2.ContentSearch,
            libraryFilter = scope.c(h0_2.a.b(LibraryFilter::class.java), null, null) as LibraryFilter
        )
}
