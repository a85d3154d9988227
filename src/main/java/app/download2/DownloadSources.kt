/*
 * Turns download sources into PENDING DownloadTaskDto objects, mapping each media-type string to a
 * MediaType. The container id is not passed into the task.
 */
package app.download2

import com.sydarix.qub.common.download.dto.DownloadState
import com.sydarix.qub.common.download.dto.DownloadTaskDto
import com.sydarix.qub.common.media.dto.MediaType

fun DownloadSource.toDownloadTask() =
    DownloadTaskDto(
        downloadId,
        downloadUrl,
        // Unknown media types fall back to a track
        try {
            // Lookup is by exact, case-sensitive constant name; a miss throws, and the throw
            // becomes null.
            enumValueOf<MediaType>(mediaTypeForDownload)
        } catch (e: IllegalArgumentException) {
            null
        } ?: MediaType.TRACK,
        DownloadState.PENDING,
        null,
    )

/**
 * Keeps order, giving one task per source.
 */
fun List<DownloadSource>.toDownloadTasks() =
    map { it.toDownloadTask() }
