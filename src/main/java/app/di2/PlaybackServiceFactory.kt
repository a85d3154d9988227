package app.di2

import search2.SearchSeeAllPagingSource

/**
 * Builds a new paging source per call; params are ignored.
 */
object PlaybackServiceFactory : Function2<z00.a_2, w00.a_2, SearchSeeAllPagingSource> {
    override fun invoke(
        factory: z00.a_2,
        params: w00.a_2
    ): SearchSeeAllPagingSource =
        SearchSeeAllPagingSource(search = factory.get())
}
