/*
 * Base view model that holds the paging flow and the LiveData a screen observes for items, empty
 * state, refresh and load progress. Subclasses assign _pagingFlow. Calling getPagingFlow before
 * that throws because the field is lateinit, and hasPagingFlow lets callers check first.
 */
package app.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagingData
import com.sydarix.qub.toolbox.BaseViewModel
import exclusivecontent.ExclusiveContentService
import kotlinx.coroutines.flow.Flow
import screen.store.ScreenStore

abstract class PagingViewModel<T : Any>(
    exclusiveContentDialogService: ExclusiveContentService? = null,
    qubNavigationService: ScreenStore? = null,
) : BaseViewModel(exclusiveContentDialogService, qubNavigationService) {

    lateinit var _pagingFlow: Flow<PagingData<T>>

    val contentLiveData: MutableLiveData<List<T>> = MutableLiveData()
    val isResultEmptyLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val refreshingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Errors go to the inherited navigationTarget LiveData and loading goes to the inherited
     * progressVisible LiveData.
     */
    val loadStateObserver: LoadStateObserver =
        LoadStateObserver(
            errorLiveData = navigationTarget,
            loadingLiveData = progressVisible,
            pagingIsRefreshingLiveData = refreshingLiveData,
        )

    open fun getPagingFlow(): Flow<PagingData<T>> {
        return _pagingFlow
    }

    fun needsRefresh(shouldRefreshData: Boolean, shouldPersistData: Boolean): Boolean {
        // Keeps the flow only when data is persisted, no refresh is requested and a flow already
        // exists. Any other combination rebuilds it.
        return !shouldPersistData || shouldRefreshData || !hasPagingFlow()
    }

    fun hasPagingFlow(): Boolean {
        return ::_pagingFlow.isInitialized
    }
}
