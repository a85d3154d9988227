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

    override fun onLoadStateChanged(loadState: CombinedLoadStates) {
        pagingIsRefreshingLiveData.q(isRefreshing(loadState))
        // Errors are looked for only when nothing is loading. The first match in check order wins,
        // so at most one error is posted per change.
        if (isLoading(loadState)) {
            loadingLiveData.q(true)
        } else {
            loadingLiveData.q(false)
            val errorState = when {
                loadState.b() is LoadState.Error -> loadState.b() as LoadState.Error
                loadState.d() is LoadState.Error -> loadState.d() as LoadState.Error
                loadState.e() is LoadState.Error -> loadState.e() as LoadState.Error
                else -> null
            }
            errorState?.let {
                // A Throwable that isn't an Exception is posted as a null exception.
                errorLiveData.q(Event2(it.error as? Exception))
            }
        }
    }

    private fun isRefreshing(loadState: CombinedLoadStates): Boolean {
        return loadState.e() is LoadState.Loading
    }

    private fun isLoading(loadState: CombinedLoadStates): Boolean {
        return loadState.e() is LoadState.Loading || loadState.b() is LoadState.Loading
    }
}
