/*
 * Drives a download button for one content item. bindConfiguration stores the item, loads its
 * current download state once, and starts collecting the downloader's stream, keeping only updates
 * for that item. Both the one-time load and the stream write into a single LiveData, which the
 * view reads through getState. The start, cancel and remove actions each wrap the stored
 * configuration in a CommandConfiguration tied to viewModelScope, and they do nothing until a
 * configuration is bound. stopObserving and resumeObserving let the view pause and restart
 * collection without rebinding.
 */
package app.download

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.carousel.items.DownloadProgressState
import app.multicontent.toContentPresentation
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.download.dto.DownloadState
import download.ContentDownloader
import app.dialog3.MessageChannel
import moreMenu.command.CancelDownloadCommand
import moreMenu.command.CommandConfiguration
import moreMenu.command.CommandMessenger
import moreMenu.command.DownloadCommand
import moreMenu.command.RemoveDownloadCommand
import usecase.ContentSource
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class DownloadButtonViewModel(
    private val getFileDownloadStateUseCase: ContentSource,
    private val downloadCommand: DownloadCommand,
    private val cancelDownloadCommand: CancelDownloadCommand,
    private val removeDownloadCommand: RemoveDownloadCommand,
    private val downloadService: ContentDownloader,
    private val messagingService: MessageChannel
) : ViewModel() {

    fun resumeObserving() {
        // Restarts only when paused, because a running job would otherwise be duplicated; with no
        // bound configuration there is nothing to match updates against.
        if (stateJob == null && configuration != null)
            observeState()
    }

    fun stopObserving() {
        stateJob?.cancel()
        // Clearing the reference is what allows resumeObserving to start a new collection later.
        stateJob = null
    }

    fun cancelDownload() {
        configuration?.let {
            cancelDownloadCommand.execute(
                CommandConfiguration(
                    contentDto = it.contentDto,
                    context = it.context,
                    fragmentManager = it.fragmentManager,
                    coroutineScope = viewModelScope
                )
            )
        }
    }

    fun startDownload() {
        configuration?.let {
            downloadCommand.execute(
                CommandConfiguration(
                    contentDto = it.contentDto,
                    context = it.context,
                    fragmentManager = it.fragmentManager,
                    coroutineScope = viewModelScope
                )
            )
        }
    }

    fun removeDownload() {
        configuration?.let {
            removeDownloadCommand.execute(
                CommandConfiguration(
                    contentDto = it.contentDto,
                    context = it.context,
                    fragmentManager = it.fragmentManager,
                    coroutineScope = viewModelScope
                )
            )
        }
    }

    private fun loadDownloadState() {
        configuration?.let {
            viewModelScope.launch {
                val downloadState =
                    getFileDownloadStateUseCase.getGlobalDownloadState(it.contentDto)
                // This launch and the stream collector both write state, so whichever assigns last
                // wins.
                state.value = downloadState
            }
        }
    }

    private var configuration: DownloadButtonConfiguration? = null
    private var stateJob: Job? = null

    private fun observeState() {
        stateJob = viewModelScope.launch {
            // Each emission is compared against the configuration at the moment it arrives, and
            // updates for other content are dropped.
            downloadService.observeDownloads().collect { qubDownload ->
                if (qubDownload.contentDto == configuration?.contentDto) {
                    state.value = qubDownload.state
                    handleDownloadState(qubDownload.state)
                }
            }
        }
    }

    // Notifies the messaging service once the content has finished downloading
    private suspend fun handleDownloadState(downloadState: DownloadState) {
        if (downloadState == DownloadState.DOWNLOADED) {
            val downloadProgressState =
                configuration?.let { it.contentDto.toContentPresentation() } as? DownloadProgressState
            // If the presentation is not a DownloadProgressState, or no configuration is bound,
            // the result is sent with id 0.
            CommandMessenger.sendResult(
                messagingService,
                downloadProgressState?.id ?: 0,
                CommonResult.success(true)
            )
        }
    }

    fun bindConfiguration(downloadButtonConfiguration: DownloadButtonConfiguration) {
        setConfiguration(downloadButtonConfiguration)
        // Cancelling first keeps only one collector alive when the button is rebound to different
        // content.
        stateJob?.cancel()
        observeState()
    }

    fun getState(): MutableLiveData<DownloadState> {
        return state
    }

    private val state = MutableLiveData<DownloadState>()

    private fun setConfiguration(configuration: DownloadButtonConfiguration) {
        this.configuration = configuration
        // Each binding loads the state once, so the button has a value before the stream emits
        // anything.
        loadDownloadState()
    }
}
