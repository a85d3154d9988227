/*
 * Turns events from the library, download and playing-state services into LiveData for one list of
 * content. `attach` stores the list and, on its first call only, takes that owner's lifecycleScope
 * and starts three collectors. Download states are posted unchanged and the whole list is enqueued
 * for download. Library events become a removal only when a deleted item is in the list.
 * Playing-state changes are posted as they arrive. Later `attach` calls only replace the list, and
 * the collectors keep running on the first owner's scope.
 */
package app.player.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import com.sydarix.qub.common.download.dto.DownloadState
import com.sydarix.qub.common.library.LibraryState
import com.sydarix.qub.common.media.dto.library.ContentDto
import download.DownloadStateSource
import app.download2.DownloadSource
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.library2.ContentLibrary
import player3.ContentSelector

class PlayerEventsViewModel(
    private val libraryDataCache: ContentLibrary,
    private val downloadStateService: DownloadStateSource,
    private val playingStateService: ContentSelector,
) : ViewModel() {

    /**
     * Stays null until the first attach; once set, it marks the listeners as started and ties all
     * their coroutines to that owner's lifecycle.
     */
    private var scope: CoroutineScope? = null
    val downloadStates = MutableLiveData<Map<DownloadSource, DownloadState>>()
    val removedContent = MutableLiveData<ContentDto>()
    val playingState = MutableLiveData<Boolean>()
    /**
     * The listeners read this, so reading it before attach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var listOfContent: List<ContentDto>


    private fun listenToDownloadEvents() {
        scope?.launch {
            downloadStateService.observeDownloadStates()
                .collect {
                    downloadStates.postValue(it)
                }
        }
        // Runs in its own coroutine so the enqueue does not wait for the collection above, and it
        // enqueues the list held at first attach.
        scope?.launch { downloadStateService.enqueueAll(listOfContent) }
    }

    private fun startListening(lifecycleOwner: LifecycleOwner) {
        // Listeners are only started once, on the first attached owner's scope
        if (scope == null) {
            scope = lifecycleOwner.lifecycleScope
            listenToLibraryEvents()
            listenToDownloadEvents()
            listenToPlayingStateEvents(lifecycleOwner)
        }
    }


    private fun listenToLibraryEvents() {
        scope?.launch {
            libraryDataCache.observeContents()
                .collect {
                    // Ignores every library state other than DELETED and posts only items found in
                    // the current list, compared with equals.
                    if (it.second == LibraryState.DELETED) {
                        if (listOfContent.contains(it.first)) {
                            removedContent.postValue(it.first)
                        }
                    }
                }
        }
    }

    private fun listenToPlayingStateEvents(lifecycleOwner: LifecycleOwner) {
        scope?.launch {
            playingStateService.observeContent()
                .collect {
                    playingState.postValue(it)
                }
        }
        // Registers the owner so the service sees player changes, which feed the flow collected
        // above.
        playingStateService.addObserver(lifecycleOwner)
    }

    fun attach(listOfContent: List<ContentDto>, lifecycleOwner: LifecycleOwner) {
        // Assigned before startListening because the listeners it may start read this list.
        this.listOfContent = listOfContent
        startListening(lifecycleOwner)
    }

    fun isPlayingContent(contentDto: ContentDto?): Boolean {
        return playingStateService.canPlay(contentDto)
    }


}
