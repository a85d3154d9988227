/*
 * Schedules downloads through Android's DownloadManager by turning a DownloadTaskDto into a
 * request. The request's source comes from LocalFileReader.parseUri, and its destination is a file
 * in the external folder named after the task's media type. enqueue returns the system download
 * id, which the caller stores on the task as enqueueId, and cancel later reads that id to remove
 * the download. The class keeps no state of its own beyond its injected collaborators.
 */
package download2

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import com.sydarix.qub.common.download.dto.DownloadTaskDto
import com.nurun.tva_sports.R

internal class DownloadManagerScheduler(private val context: Context,
                                        private val downloadManager: DownloadManager,
                                        private val localFileReader: LocalFileReader) : DownloadScheduler {

    /**
     * The returned id is what remove() needs later; FileStorageService saves it on the task as
     * enqueueId.
     */
    override fun enqueue(downloadTaskDto: DownloadTaskDto): Long = downloadManager.enqueue(buildRequest(downloadTaskDto))

    override fun cancel(downloadTaskDto: DownloadTaskDto) {
        // A task that was never enqueued has a null enqueueId, so cancel does nothing for it.
        downloadTaskDto.enqueueId?.let { downloadId ->
            downloadManager.remove(downloadId)
        }
    }

    private fun downloadTitle(): String {
        return context.getString(R.string.download_title)
    }

    // The download is written to a temporary ".TMP" file next to its final location
    private fun destinationUri(download: DownloadTaskDto): Uri {
        // FileStorageService.onDownloadCompleted looks for exactly this name, its own save path
        // plus ".TMP", so both must build the same folder and file name.
        return localFileReader.getFileUri(
            "${download.name}.TMP",
            localFileReader.getExternalDirectory(download.mediaType.toString(), context)
        )
    }

    /**
     * Allows Wi-Fi and mobile data but not roaming, and shows a visible notification titled with
     * the download_title string while it runs.
     */
    private fun buildRequest(downloadTaskDto: DownloadTaskDto): DownloadManager.Request {
        val uri = localFileReader.parseUri(downloadTaskDto.url)
        return DownloadManager.Request(uri)
            .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE)
            .setAllowedOverRoaming(false)
            .setTitle(downloadTitle())
            .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE)
            .setDestinationUri(destinationUri(downloadTaskDto))
    }

    companion object
}
