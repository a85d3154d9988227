/*
 * Works out the download state of each downloadable source of a content item by asking the
 * downloader, and treats a source that the local library already holds as DOWNLOADED when the
 * downloader reports NONE. getGlobalDownloadState then folds these per-source states into one:
 * DOWNLOADED only when every source is downloaded, otherwise DOWNLOADING, then PENDING, then NONE.
 * isDownloaded and getContentDownloadStates both build on the same execute call.
 */
package app.download.usecase

import app.download2.DownloadSource
import com.sydarix.qub.common.download.dto.DownloadState
import com.sydarix.qub.common.media.dto.library.ContentDto
import download.ContentDownloader
import media.library2.AudioLibraryApi
import usecase.ContentSource

class GetFileDownloadStateUseCase(
    private val downloadService: ContentDownloader,
    private val localLibraryProvider: AudioLibraryApi?
) : ContentSource {

    override suspend fun isDownloaded(contentDto: ContentDto): Boolean {
       return getGlobalDownloadState(contentDto) == DownloadState.DOWNLOADED
    }

    override suspend fun execute(downloadables: List<DownloadSource>?): Map<DownloadSource, DownloadState> {
        val downloadStates = HashMap<DownloadSource, DownloadState>()
        // A null list yields an empty map, and an empty map makes getGlobalDownloadState return
        // DOWNLOADED because no state contradicts it.
        if (downloadables == null) return downloadStates

        // A downloadable found in the local library container counts as downloaded when the service reports no state
        for (downloadable in downloadables) {
            val isAlreadyDownloaded =
                localLibraryProvider?.isInContainer(
                    downloadable.downloadId,
                    downloadable.downloadContainerId
                ) == true

            if (isAlreadyDownloaded) {
                val downloadState = downloadService.getDownloadState(downloadable)
                // Only a NONE report is overridden; any other state reported for a library item is
                // stored as the downloader gave it.
                if (downloadState == DownloadState.NONE) {
                    downloadStates[downloadable] = DownloadState.DOWNLOADED
                    continue
                }
            }

            downloadStates[downloadable] = downloadService.getDownloadState(downloadable)

        }

        return downloadStates
    }

    override suspend fun getGlobalDownloadState(contentDto: ContentDto): DownloadState {
        val stateList = getContentDownloadStates(contentDto).values

        for (state in stateList) {
            if (state != DownloadState.DOWNLOADED) {
                // For the states [DOWNLOADED, PENDING, DOWNLOADING], the first non-downloaded
                // state triggers this check, and DOWNLOADING wins over PENDING.
                return when {
                    stateList.any { it == DownloadState.DOWNLOADING } -> DownloadState.DOWNLOADING
                    stateList.any { it == DownloadState.PENDING } -> DownloadState.PENDING
                    else -> DownloadState.NONE
                }
            }
        }

        return DownloadState.DOWNLOADED
    }

    suspend fun getContentDownloadStates(contentDto: ContentDto): Map<DownloadSource, DownloadState> {
        return execute(contentDto.listOfDownloadable)
    }
}
