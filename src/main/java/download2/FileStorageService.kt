/*
 * Coordinates a download from request to stored file. startDownload first checks for an existing
 * file; otherwise it registers the receiver, enqueues through DownloadScheduler and publishes each
 * state change on a shared flow. When the receiver reports completion, the scheduler's temporary
 * file is renamed (audio) or encrypted to its final path on the coroutine scope, and the resulting
 * state is emitted. Cancellation marks the task CANCELING before removing it, so the next
 * broadcast only unregisters and re-emits CANCELING. Every path is built from the media type's
 * external folder plus the task name.
 */
package download2

import android.app.DownloadManager
import android.content.Context
import android.content.IntentFilter
import com.sydarix.qub.common.download.dto.DownloadState
import com.sydarix.qub.common.download.dto.DownloadTaskDto
import com.sydarix.qub.common.media.dto.MediaType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import logging.LoggerService
import java.io.File

/**
 * Tracks one task at a time: starting or cancelling a download replaces currentTask, and completion
 * broadcasts act on the task set last.
 */
class FileStorageService constructor(
    private val context: Context,
    private val downloadManagerService: DownloadScheduler,
    private val broadcastReceiver: DownloadReceiver,
    private val localFileReader: LocalFileReader,
    private val fileEncryptionService: FileEncryptionService,
    private val loggerService: LoggerService,
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)
) : DownloadController, DownloadCompletionObserver {

    /**
     * Created with no buffer, so emit waits until every current collector has taken the value, and
     * returns at once when nobody collects.
     */
    private val stateFlow: MutableSharedFlow<DownloadTaskDto> = MutableSharedFlow()
    /**
     * Assigned by startDownload and cancelDownload; the callbacks read it, so they rely on one of
     * these having run.
     */
    private lateinit var currentTask: DownloadTaskDto

    private fun registerReceiver() {
        val filter = IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE)
        with(context) {
            // Registration happens only in startDownload's enqueue branch and is undone only in
            // onDownloadCompleted; onDownloadCancelled leaves it in place.
            registerReceiver(broadcastReceiver, filter)
        }
        // The receiver keeps observers in a set, so repeated starts add this service only once.
        broadcastReceiver.addObserver(this)
    }

    private fun unregisterReceiver() {
        broadcastReceiver.removeObserver(this)
        context.unregisterReceiver(broadcastReceiver)
    }

    private fun updateState(state: DownloadState) {
        // Reading currentTask before startDownload or cancelDownload has assigned it throws
        // UninitializedPropertyAccessException.
        val task = currentTask
        // The state changes at once on the shared task object, before the emit runs, so holders of
        // the task see it even if no one collects.
        task.state = state
        // Emits from its own coroutine so the non-suspending callbacks can publish; the task is
        // captured before the coroutine runs.
        coroutineScope.launch {
            stateFlow.emit(task)
        }
    }

    override fun onDownloadCancelled() {
        // Unlike onDownloadCompleted, this keeps the receiver registered and this service attached
        // as observer.
        updateState(DownloadState.CANCELING)
    }

    override suspend fun startDownload(task: DownloadTaskDto) {
        currentTask = task
        val url = task.url
        // A null or empty URL reports ERROR without touching the queue or the receiver.
        if (!url.isNullOrEmpty()) {
            // If the media type's string is "AUDIO" and the name is "ep1", this checks the AUDIO
            // external folder plus "/ep1"; an existing regular file there gives DOWNLOADED without
            // enqueueing.
            if (isDownloaded(task.mediaType.toString(), task.name)) {
                updateState(DownloadState.DOWNLOADED)
            } else {
                registerReceiver()
                // The id must be on the task before cancelDownload is called, since cancel only
                // acts when enqueueId is non-null.
                task.enqueueId = downloadManagerService.enqueue(task)
                updateState(DownloadState.DOWNLOADING)
            }
        } else {
            updateState(DownloadState.ERROR)
        }
    }

    override suspend fun cancelDownload(task: DownloadTaskDto) {
        currentTask = task
        // Set directly rather than through updateState, so nothing is emitted here; CANCELING is
        // what onDownloadCompleted checks when the next broadcast arrives.
        task.state = DownloadState.CANCELING
        // A task without an enqueueId is not removed, but it still becomes currentTask.
        downloadManagerService.cancel(task)
    }

    override fun observeDownloads(): Flow<DownloadTaskDto> {
        // A read-only view of the same flow with no replay, so collectors only see states emitted
        // after they subscribe.
        return stateFlow.asSharedFlow()
    }

    override fun onDownloadCompleted() {
        // The check reads the state on currentTask, which cancelDownload set to CANCELING.
        if (currentTask.state == DownloadState.CANCELING) {
            unregisterReceiver()
            updateState(DownloadState.CANCELING)
        } else {
            // Captured before the coroutine starts, so a startDownload that replaces currentTask
            // in the meantime does not change which task is finalized.
            val task = currentTask
            // Unregistered before the file work, so no further broadcasts reach this service until
            // the next enqueue registers again.
            unregisterReceiver()
            coroutineScope.launch {
                var downloaded = false
                // The template in buildFilePath always yields a string, so this let always runs; a
                // missing temp file leaves downloaded false.
                buildFilePath(
                    task.mediaType.toString(), task.name
                )?.let { savepath ->
                    File("$savepath.TMP").let { tempFile ->
                        if (tempFile.exists()) {
                            // Audio is kept as is; other media are stored encrypted
                            if (task.mediaType == MediaType.AUDIO) {
                                // renameTo returns false on failure, which ends as ERROR with the
                                // .TMP file left in place.
                                downloaded = tempFile.renameTo(File(savepath))
                            } else {
                                try {
                                    // The whole temp file is loaded into one byte array and
                                    // written through the encryption service to savepath, the name
                                    // without ".TMP".
                                    fileEncryptionService.encryptFile(
                                        tempFile.readBytes(),
                                        savepath
                                    )
                                    // The temporary file is removed only once encryption succeeded.
                                    tempFile.delete()
                                    // Set even if delete returned false; only an exception from
                                    // reading or encryption counts as failure.
                                    downloaded = true
                                } catch (exception: Exception) {
                                    // On failure the temp file is kept and the task ends as ERROR.
                                    loggerService.error(exception, "An error occurred while trying to encrypt a file")
                                }
                            }
                        }
                    }
                }
                // Without a stored file the task is reported as ERROR.
                task.state = if (downloaded) DownloadState.DOWNLOADED else DownloadState.ERROR
                // Emitted directly because this already runs in a coroutine, unlike the callers of
                // updateState.
                stateFlow.emit(task)
            }
        }
    }

    private fun buildFilePath(folderName: String, fileName: String): String? {
        // Joins the media folder and file name with "/"; startDownload, onDownloadCompleted,
        // clearFile and isDownloaded all derive paths here, so they agree on the location.
        return "${localFileReader.getExternalDirectory(folderName, context)}/$fileName"
    }

    override suspend fun clearFile(task: DownloadTaskDto) {
        // Only the final file is deleted, not any leftover .TMP file, and the new state is set on
        // the task but not emitted to the flow.
        buildFilePath(task.mediaType.toString(), task.name)?.let { filepath ->
            File(filepath).let { file ->
                task.state = if (file.exists()) {
                    // A missing file counts as already cleared (NONE); only a failed delete gives
                    // ERROR.
                    if (file.delete()) {
                        DownloadState.NONE
                    } else {
                        DownloadState.ERROR
                    }
                } else {
                    DownloadState.NONE
                }
            }
        }
    }

    fun isDownloaded(folderName: String, fileName: String): Boolean {
        // isFilePresent requires a regular file, so a directory with the task's name does not
        // count as downloaded.
        return localFileReader.isFilePresent(buildFilePath(folderName, fileName))
    }
}
