/*
 * Suspending operations to start, cancel and delete a download task, plus a flow of task state
 * updates; FileStorageService implements it.
 */
package download2

import com.sydarix.qub.common.download.dto.DownloadTaskDto
import kotlinx.coroutines.flow.Flow

interface DownloadController {
    suspend fun startDownload(task: DownloadTaskDto)
    suspend fun cancelDownload(task: DownloadTaskDto)
    fun observeDownloads(): Flow<DownloadTaskDto>
    suspend fun clearFile(task: DownloadTaskDto)
}
