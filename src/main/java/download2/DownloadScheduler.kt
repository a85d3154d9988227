/*
 * Abstraction over the system download queue: enqueue returns an id, and cancel removes a
 * scheduled task.
 */
package download2

import com.sydarix.qub.common.download.dto.DownloadTaskDto

interface DownloadScheduler {
    fun enqueue(downloadTaskDto: DownloadTaskDto): Long
    fun cancel(downloadTaskDto: DownloadTaskDto)
}
