package app.library

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.config3.RemoteConfigSource
import app.content.uistate.ContentListUiStateMapper
import app.session2.SessionRepository
import time.Clock2
import usecase.GetCdsEntityDetailsUseCase
import screen.store.ScreenStore

open class LibraryBaseViewModel(
    libraryPagingSource: LibraryPagingSource,
    private val getCdsEntityDetailsUseCase: GetCdsEntityDetailsUseCase,
    private val multiContentStateMapper: ContentListUiStateMapper,
    authenticationService: SessionRepository,
    qubNavigationService: ScreenStore,
    private val clock: Clock2,
    configService: RemoteConfigSource
) : LibraryNavigationViewModel(libraryPagingSource, authenticationService, qubNavigationService) {

    /**
     * These config values are read once at construction, so later config changes are not picked up
     * here.
     */
    private val cacheTime = configService.getAppConfig().cacheTime
    private val configKey = configService.getAppConfig().configKey
    private val contentSlug = configService.getAppConfig().contentSlug

    private val contentLiveData: MutableLiveData<UiState> = MutableLiveData()
    private val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private val errorLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private val authenticatedState: MutableLiveData<Boolean> = MutableLiveData()
    private val combinedState: MediatorLiveData<Boolean> = MediatorLiveData()

    /**
     * combinedState is recomputed whenever either source emits. It has no value until the first
     * emission.
     */
    init {
        combinedState.addSource(authenticatedState) {
            updateCombinedState()
        }
        combinedState.addSource(getRefreshingLiveData()) {
            updateCombinedState()
        }

    }

    /**
     * True only when both are true. A null from either source counts as false.
     */
    private fun updateCombinedState() {
        combinedState.value = authenticatedState.value == true
                && getRefreshingLiveData().value == true
    }

}
