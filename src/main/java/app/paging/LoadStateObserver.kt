/*
 * Turns Paging load states into three LiveData values: a refreshing flag, a loading flag and a
 * one-shot error event.
 */
package app.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.sydarix.qub.toolbox.Event2

class LoadStateObserver(
    private val errorLiveData: MutableLiveData<Event2<Exception?>>,
    private val loadingLiveData: MutableLiveData<Boolean>,
    private val pagingIsRefreshingLiveData: MutableLiveData<Boolean>
) : LoadStateListener {

    /**
     * Assigning .value directly means this must be called on the main thread.
     */
    override fun onLoadStateChanged(loadState: CombinedLoadStates) {
        pagingIsRefreshingLiveData.value = isRefreshing(loadState)
        if (isLoading(loadState)) {
            loadingLiveData.value = true
        } else {
            loadingLiveData.value = false
            // Errors are reported only once nothing is loading. Append takes priority over
            // prepend, and prepend over refresh, so an append error hides a refresh error that
            // happens at the same time.
            val errorState = when {
                loadState.append is LoadState.Error -> loadState.append as LoadState.Error
                loadState.prepend is LoadState.Error -> loadState.prepend as LoadState.Error
                loadState.refresh is LoadState.Error -> loadState.refresh as LoadState.Error
                else -> null
            }
            errorState?.let {
                // A Throwable that is not an Exception becomes a null payload, but the event is
                // still posted.
                errorLiveData.value = Event2(it.error as? Exception)
            }
        }
    }

    private fun isRefreshing(loadState: CombinedLoadStates): Boolean {
        return loadState.refresh is LoadState.Loading
    }

    private fun isLoading(loadState: CombinedLoadStates): Boolean {
        // Prepend loading is not counted, so a load that only prepends still clears the loading
        // flag.
        return loadState.refresh is LoadState.Loading || loadState.append is LoadState.Loading
    }
}
