/*
 * Supplies search results for a See All list. configure must run before any fetch, because
 * fetchPage reads the lateinit query and search type and would throw if they were unset. Each
 * fetch maps the search type to a typology pair and makes one ContentSearch call.
 */
package search2

import androidx.lifecycle.MutableLiveData
import app.paging.PageNumberPagingSource
import app.search3.ContentSearch
import app.search5.SearchTypeMapper
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.SearchTypeItem
import com.sydarix.qub.common.media.dto.library.ContentDto

class SearchSeeAllPagingSource(private val qubSeeAllSearchUseCase: ContentSearch) :
    PageNumberPagingSource<ContentDto>() {
    private lateinit var query: String
    private lateinit var searchType: SearchTypeItem


    fun configure(
        contentResponseLiveData: MutableLiveData<List<ContentDto>>,
        isEmptyLiveData: MutableLiveData<Boolean>,
        query: String,
        searchType: SearchTypeItem
    ) {
        super.attachLiveData(contentResponseLiveData, isEmptyLiveData)
        this.query = query
        this.searchType = searchType
    }

    /**
     * Always yields null, so no next page number is ever produced after a fetch.
     */
    override fun computeNextPageNumber(data: List<ContentDto>?, nextPageNumber: Int): Int? {
        return null
    }

    /**
     * nextPageNumber and pageSize are ignored, so the whole result comes from a single search
     * call.
     */
    override suspend fun fetchPage(nextPageNumber: Int, pageSize: Int): CommonResult<List<ContentDto>> {
        val typology = SearchTypeMapper.getTypology(searchType)
        val subTypology = SearchTypeMapper.getSubTypology(searchType)
        val result = qubSeeAllSearchUseCase.searchContents(query, typology, subTypology)
        // Copies the status, data and exception unchanged into the paging source's result type.
        return CommonResult(result.status, result.data, result.exception)

    }
}
