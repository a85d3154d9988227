package app.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status

/**
 * Paging source that also mirrors every loaded item into a LiveData list. configure must run
 * before the first load, or the lateinit fields make load return an error.
 */
abstract class LiveDataPagingSource<Key : Any, Value : Any> : PagingSource<Key, Value>() {
    private lateinit var contentResponseLiveData: MutableLiveData<List<Value>>
    private lateinit var isEmptyLiveData: MutableLiveData<Boolean>
    var pageSize: Int = 0
        private set
    private var prefetchDistance: Int = 0
    private var initialLoadSize: Int = 0
    private val loadedItems: ArrayList<Value> = ArrayList<Value>()
    private var isFirstLoad = true

    override suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value> {
        return try {
            val commonResult = loadData(params, isFirstLoad)
            val result = commonResult.data
            // Runs before the error check, so data from an errored result is still published.
            appendItems(result)

            // Only a first-load error becomes LoadResult.Error. Later errors still produce a page
            // from whatever data came back.
            if (commonResult.status == Status.ERROR && isFirstLoad) {
                LoadResult.Error(commonResult.exception ?: Exception())
            } else {
                buildPage(result)
            }
        } catch (e: Exception) {
            LoadResult.Error(e)
        } finally {
            // Set in finally so a failed or thrown first load still counts as done. Only configure
            // sets it back to true.
            isFirstLoad = false
        }
    }

    override fun getRefreshKey(state: PagingState<Key, Value>): Key? {
        // A null refresh key makes a refresh start from the initial key.
        return null
    }

    abstract fun computeNextKey(data: List<Value>?): Key?
    abstract suspend fun loadData(params: LoadParams<Key>, isFirstLoad: Boolean): CommonResult<List<Value>>

    private fun appendItems(result: List<Value>?) {
        result?.apply {
            // if this is the first load and we also receive an empty
            // list, emit an empty list for the UI to do its thing
            // IMPORTANT: only do this on the first load!!!
            if (isFirstLoad) {
                loadedItems.clear()
            }
            // Else, only add to the list if data exists
            if (isNotEmpty()) {
                loadedItems += result
            }
        }
        // ContentResponse's data can be an empty list too, but the isEmptyLiveData's
        // value should only describe the first page, which are the results of "this" search
        contentResponseLiveData.postValue(loadedItems.toList())
    }

    private fun updateEmptyState(result: List<Value>?) {
        if (isFirstLoad) {
            // Null and empty both count as empty.
            isEmptyLiveData.postValue(result.isNullOrEmpty())
        }
    }

    private fun buildPage(result: List<Value>?): LoadResult.Page<Key, Value> {
        updateEmptyState(result)
        return LoadResult.Page(
            data = result ?: emptyList(),
            prevKey = null,
            nextKey = computeNextKey(result)
        )
    }

    open fun configure(
        contentResponseLiveData: MutableLiveData<List<Value>>,
        isEmptyLiveData: MutableLiveData<Boolean>,
        pageSize: Int,
        prefetchDistance: Int,
        initialLoadSize: Int
    ) {
        this.contentResponseLiveData = contentResponseLiveData
        this.isEmptyLiveData = isEmptyLiveData
        this.pageSize = pageSize
        this.prefetchDistance = prefetchDistance
        this.initialLoadSize = initialLoadSize
        // Reattaching starts over: the next load clears loadedItems and reports the empty state
        // again.
        isFirstLoad = true
    }
}
