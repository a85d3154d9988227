/*
 * Pages content by integer page number, starting at 0 with pages of 20 items, and stops after the
 * first empty or null page. loadData stores the next page number in a field, and computeNextKey
 * returns that field. LiveDataPagingSource.load therefore has to call them in that order for each
 * load.
 */
package app.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingConfig
import com.sydarix.qub.common.CommonResult

abstract class PageNumberPagingSource<Value : Any> : LiveDataPagingSource<Int, Value>() {

    /**
     * Starts at 0 and becomes null once a page comes back empty or null, which ends paging.
     */
    private var nextPageNumber: Int? = 0

    val pagingConfig: PagingConfig = PagingConfig(
        pageSize = PAGE_SIZE,
        prefetchDistance = PREFETCH_SIZE,
        initialLoadSize = PAGE_SIZE
    )

    override fun computeNextKey(data: List<Value>?): Int? {
        return nextPageNumber
    }

    override suspend fun loadData(params: LoadParams<Int>, isFirstLoad: Boolean): CommonResult<List<Value>> {
        // A null key marks the initial load, which starts at page 0.
        val pageNumber = params.key ?: 0
        // pageSize is set by configure through attachLiveData, so it stays 0 until attachLiveData
        // is called.
        val result = fetchPage(pageNumber, pageSize)
        nextPageNumber = computeNextPageNumber(result.data, pageNumber)
        return result
    }

    abstract suspend fun fetchPage(nextPageNumber: Int, pageSize: Int): CommonResult<List<Value>>

    // The next page number to load, or null once a page comes back empty
    open fun computeNextPageNumber(data: List<Value>?, nextPageNumber: Int): Int? {
        return if (!data.isNullOrEmpty()) {
            // For example, a non-empty page 2 yields key 3.
            nextPageNumber + 1
        } else {
            null
        }
    }

    open fun attachLiveData(contentResponseLiveData: MutableLiveData<List<Value>>, isEmptyLiveData: MutableLiveData<Boolean>) {
        super.configure(contentResponseLiveData, isEmptyLiveData, pagingConfig.pageSize, pagingConfig.prefetchDistance, pagingConfig.initialLoadSize)
    }

    companion object {
        private const val PAGE_SIZE = 20
        private const val PREFETCH_SIZE = 4
    }
}
