/*
 * Keeps a download-state map for the current content list and publishes it through a shared flow.
 * enqueueAll replaces the list and emits the states fetched from the content source. A collector,
 * started when the service is built, also fetches states for the same list on each update from the
 * downloader, overlays the reported track states on them and emits the merged map. When a
 * standalone track reaches DOWNLOADED, a success result is sent over the message channel. The
 * contents list is shared between enqueueAll callers and that IO collector.
 */
package app.download

import app.carousel.items.DownloadProgressState
import app.carousel.items.DownloadState2
import app.dialog3.MessageChannel
import app.download2.DownloadSource
import app.multicontent.toContentPresentation
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.download.dto.DownloadState
import com.sydarix.qub.common.media.dto.library.ContentDto
import download.ContentDownloader
import download.DownloadStateSource
import download.TrackDownloadState
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import moreMenu.command.CommandMessenger.sendResult
import logging.LoggerService
import usecase.ContentSource
class DownloadStateService(
    private val getFileDownloadStateUseCase: ContentSource,
    private val downloadService: ContentDownloader,
    private val messagingService: MessageChannel,
    private val loggerService: LoggerService,
) : DownloadStateSource {
    /**
     * Created with no replay, so a subscriber only sees maps emitted after it starts collecting.
     */
    private val downloadStates = MutableSharedFlow<Map<DownloadSource, DownloadState>>()
    private var contents = listOf<ContentDto>()
    /**
     * SupervisorJob keeps one failed child from cancelling the scope; ExceptionHandler logs
     * uncaught failures.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob() + ExceptionHandler())

    override fun observeDownloadStates(): SharedFlow<Map<DownloadSource, DownloadState>> {
        return downloadStates.asSharedFlow()
    }

    override suspend fun enqueueAll(listOfContent: List<ContentDto>) {
        contents = listOfContent
        loadTrackState()
    }

    fun getContents(): List<ContentDto> {
        return contents
    }

    init {
        // The scope is declared above this block, so it is already initialised when collection
        // starts here.
        scope.launch { collectStateChanges() }
    }

    private suspend fun collectStateChanges() {
        downloadService.observeTrackStates().collect { trackStates ->
            val downloadStates =
                getFileDownloadStateUseCase.execute(contents.filterIsInstance<DownloadSource>())
                    .toMutableMap()
            // A track state overrides the fetched state for the content with the same id; for
            // example, fetched {A: X} plus an update of A to DOWNLOADED gives {A: DOWNLOADED}.
            // Tracks matching no content are skipped.
            trackStates.forEach { trackDownloadState ->
                val content = contents.find { it.contentId == trackDownloadState.id }
                content?.let {
                    downloadStates[content as DownloadSource] = trackDownloadState.downloadState

                    handleTrackState(trackDownloadState, it.toContentPresentation())
                }
            }
            // An empty merged map is not emitted.
            if (downloadStates.isNotEmpty()) {
                this.downloadStates.emit(downloadStates)
            }
        }
    }

    private suspend fun loadTrackState() {
        val states = getFileDownloadStateUseCase.execute(contents.filterIsInstance<DownloadSource>())
        downloadStates.emit(states)
    }

    private suspend fun handleTrackState(
        trackDownloadState: TrackDownloadState,
        multiContentItemState: DownloadState2?,
    ) {
        when (trackDownloadState.downloadState) {

            DownloadState.DOWNLOADED -> {
                // The result is sent only for standalone tracks whose presentation carries a
                // progress id.
                if (trackDownloadState.standalone) {
                    (multiContentItemState as? DownloadProgressState)?.let {
                        sendResult(
                            messagingService,
                            it.progressId,
                            CommonResult.success(true)
                        )
                    }
                }
            }

            else -> {
            }
        }
    }

    private inner class ExceptionHandler :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            loggerService.debug(exception.toString())
        }
    }
}
