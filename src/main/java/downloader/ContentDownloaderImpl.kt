package downloader

import app.download2.DownloadSource
import app.download2.QubDownload
import com.sydarix.qub.common.download.dto.DownloadState
import com.sydarix.qub.common.download.dto.DownloadTaskDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import download.ContentDownloader
import download.TrackDownloadState
import download.mapping.toDownloadTasks
import download2.DownloadController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/**
 * Downloads each content as the tasks of its downloadables. The controller handles one task at a
 * time, so tasks wait in a queue and the next one starts when the running one ends. States are
 * kept by task name (the downloadable's id) for this process only; a task never seen here reports
 * NONE, and the local library tells whether it was downloaded before.
 */
class ContentDownloaderImpl(
    private val downloadController: DownloadController,
    private val coroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
) : ContentDownloader {

    private val lock = Any()
    private val tasks = LinkedHashMap<String, DownloadTaskDto>()
    private val owners = HashMap<String, ContentDto>()
    private val queue = ArrayDeque<DownloadTaskDto>()
    private var runningTask: DownloadTaskDto? = null

    private val downloads = MutableSharedFlow<QubDownload>(extraBufferCapacity = 64)
    private val trackStates = MutableStateFlow<List<TrackDownloadState>>(emptyList())

    init {
        coroutineScope.launch {
            downloadController.observeDownloads().collect { onTaskChanged(it) }
        }
    }

    override suspend fun download(contentDto: ContentDto) {
        val newTasks = contentDto.toDownloadTasks().orEmpty()
        if (newTasks.isEmpty()) return
        synchronized(lock) {
            newTasks.forEach { task ->
                // A task already waiting or running keeps its place.
                val known = tasks[task.name]
                if (known == null || known.state !in ACTIVE_STATES) {
                    tasks[task.name] = task
                    owners[task.name] = contentDto
                    queue.addLast(task)
                }
            }
        }
        publish(contentDto)
        startNext()
    }

    override suspend fun cancelDownload(contentDto: ContentDto) {
        val names = contentDto.toDownloadTasks().orEmpty().map { it.name }.toSet()
        val running = synchronized(lock) {
            queue.removeAll { it.name in names }
            names.forEach { name -> tasks[name]?.takeIf { it.state == DownloadState.PENDING }?.state = DownloadState.NONE }
            runningTask?.takeIf { it.name in names }
        }
        // The controller marks the running task CANCELING; its completion broadcast ends it.
        running?.let { downloadController.cancelDownload(it) }
        publish(contentDto)
    }

    override fun observeDownloads(): Flow<QubDownload> = downloads.asSharedFlow()

    /**
     * Failed tasks of the content go back to the queue; its finished or cancelled tasks are
     * forgotten, so their state is read afresh (after a removal the file is gone).
     */
    override suspend fun retryDownload(contentDto: ContentDto) {
        val names = contentDto.toDownloadTasks().orEmpty().map { it.name }
        synchronized(lock) {
            names.forEach { name ->
                val task = tasks[name] ?: return@forEach
                when (task.state) {
                    DownloadState.ERROR -> {
                        task.state = DownloadState.PENDING
                        queue.addLast(task)
                    }
                    DownloadState.PENDING, DownloadState.DOWNLOADING -> Unit
                    else -> {
                        tasks.remove(name)
                        owners.remove(name)
                    }
                }
            }
        }
        publish(contentDto)
        startNext()
    }

    override fun getDownloadState(downloadable: DownloadSource): DownloadState =
        synchronized(lock) { tasks[downloadable.downloadId]?.state } ?: DownloadState.NONE

    override fun observeTrackStates(): Flow<List<TrackDownloadState>> = trackStates.asStateFlow()

    private suspend fun startNext() {
        val next = synchronized(lock) {
            if (runningTask != null) return
            queue.removeFirstOrNull()?.also { runningTask = it }
        } ?: return
        downloadController.startDownload(next)
    }

    private suspend fun onTaskChanged(task: DownloadTaskDto) {
        val owner = synchronized(lock) {
            tasks[task.name]?.state = task.state
            // DOWNLOADED, ERROR and CANCELING end the running task.
            if (task.state !in ACTIVE_STATES && runningTask?.name == task.name) runningTask = null
            owners[task.name]
        }
        owner?.let { publish(it) }
        startNext()
    }

    private suspend fun publish(contentDto: ContentDto) {
        val states = contentDto.toDownloadTasks().orEmpty().map { getState(it.name) }
        downloads.emit(QubDownload(contentDto, globalState(states)))
        trackStates.value = synchronized(lock) {
            tasks.values.map { task ->
                // A task is standalone when it is the content itself, not one track of it.
                val owner = owners[task.name]
                TrackDownloadState(task.name, task.state, (owner as? DownloadSource)?.downloadId == task.name)
            }
        }
    }

    private fun getState(name: String): DownloadState =
        synchronized(lock) { tasks[name]?.state } ?: DownloadState.NONE

    private fun globalState(states: List<DownloadState>): DownloadState = when {
        states.isNotEmpty() && states.all { it == DownloadState.DOWNLOADED } -> DownloadState.DOWNLOADED
        else -> STATE_PRIORITY.firstOrNull { it in states } ?: DownloadState.NONE
    }

    companion object {
        private val ACTIVE_STATES = setOf(DownloadState.PENDING, DownloadState.DOWNLOADING)
        private val STATE_PRIORITY = listOf(
            DownloadState.DOWNLOADING,
            DownloadState.PENDING,
            DownloadState.ERROR,
            DownloadState.CANCELING,
        )
    }
}
