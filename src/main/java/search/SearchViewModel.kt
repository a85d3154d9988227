/*
 * Runs searches through a SearchService and exposes the query, results, empty-result and progress
 * state as LiveData for a screen. It also keeps a search history in a LocalContentStore. Each
 * non-blank query starts a coroutine whose outcome either navigates with the error, flags no
 * results, or stores and publishes the data.
 */
package search

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.BaseViewModel
import com.sydarix.qub.toolbox.Event2
import app.search3.SearchService
import library.local.LocalContentStore
import analytics.AnalyticsEventService
import screen.store.ScreenStore
import kotlinx.coroutines.launch

abstract class SearchViewModel<T>(
    private val searchUseCase: SearchService<T>,
    private val searchStateService: LocalContentStore,
    qubNavigationService: ScreenStore,
    private val analyticsEventService: AnalyticsEventService?
) : BaseViewModel(qubNavigationService = qubNavigationService) {

    private var result: T? = null
    private var searchGeneration = 0
    val results = MutableLiveData<T>()
    val noResults = MutableLiveData<Boolean>()
    val query = MutableLiveData<String>()
    val inputText = MutableLiveData<String?>()

    fun search(searchQuery: String?) {
        inputText.value = searchQuery
        val trimmedQuery = searchQuery?.trim()
        if (trimmedQuery?.isNotEmpty() == true) {
            progressVisible.value = true
            query.value = trimmedQuery
            // Each search takes a new generation number, and a result whose number is no longer
            // current is dropped. For example, query "a" gets 1 and query "ab" gets 2; if "a"
            // finishes last, 1 != 2, so its data and progress change are ignored.
            val generation = ++searchGeneration
            viewModelScope.launch {
                val searchResult = searchUseCase.search(trimmedQuery)
                if (generation != searchGeneration) return@launch
                progressVisible.value = false
                if (searchResult.status == Status.ERROR) {
                    navigationTarget.value = Event2(searchResult.exception)
                } else {
                    if (searchUseCase.isEmptyResponse(searchResult.data)) {
                        // An empty response leaves the results LiveData holding the previous data.
                        noResults.value = true
                    } else {
                        noResults.value = false
                        setResult(searchResult.data)
                        publishResult()
                    }
                }
            }
        }
        // This runs on every call, including null or blank queries that start no search.
        logSearchEvent()
    }

    private fun logSearchEvent() {
        analyticsEventService?.trackSearch()
    }

    fun setResult(data: T?) {
        result = data
    }

    /**
     * postValue allows this to be called from a background thread. A null stored result posts
     * nothing.
     */
    open fun publishResult() {
        result?.let {
            results.postValue(it)
        }
    }

    fun addToHistory(contentDto: ContentDto) {
        searchStateService.addContent(contentDto)
    }

    fun getHistory(): List<ContentDto> {
        return searchStateService.getContents()
    }
}
