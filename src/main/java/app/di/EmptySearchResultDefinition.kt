package app.di

import app.search3.SearchResultStore
import app.search5.UniversalSearchResultStore
import com.sydarix.qub.common.media.dto.UniversalSearchResponse
import functions.p_2
import tw.q_2

object EmptySearchResultDefinition : q_2<SearchResultStore<UniversalSearchResponse>>(2), p_2<z00.a_2, w00.a_2, SearchResultStore<UniversalSearchResponse>> {

    override fun y(
        instance: z00.a_2,
        params: w00.a_2
    ): SearchResultStore<UniversalSearchResponse> {
        // Each call builds a fresh UniversalSearchResultStore, which takes no dependencies or
        // parameters.
        return UniversalSearchResultStore()
    }
}
