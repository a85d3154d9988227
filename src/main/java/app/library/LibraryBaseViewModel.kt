/*
 * Extends the library navigation view model with state derived from remote config and a combined
 * flag. Three config values are read once at construction, so later config changes do not reach
 * them. A MediatorLiveData recomputes the flag whenever the authenticated state or the inherited
 * refreshing state emits.
 */
package app.library

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.config3.RemoteConfigSource
import app.content.uistate.ContentListUiStateMapper
import app.session2.SessionRepository
import time.Clock2
import ui.state.UiState2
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

    private val cacheTime = configService.appConfig.contentRefreshDurationMs
    private val configKey = configService.appConfig.appId
    private val contentSlug = configService.appConfig.sectionSlug

    private val contentStateLiveData: MutableLiveData<UiState2> = MutableLiveData()
    private val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private val loadErrorLiveData: MutableLiveData<Boolean> = MutableLiveData()
    private val authenticatedState: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Holds true only while both sources hold true; a null value in either source counts as false.
     */
    private val combinedState: MediatorLiveData<Boolean> = MediatorLiveData()

    init {
        // Both sources share one update function, so whichever one emits, the flag is rebuilt from
        // the current values of both.
        combinedState.addSource(authenticatedState) {
            updateCombinedState()
        }
        combinedState.addSource(refreshingLiveData) {
            updateCombinedState()
        }

    }

    private fun updateCombinedState() {
        combinedState.value = authenticatedState.value == true
                && refreshingLiveData.value == true
    }

}
