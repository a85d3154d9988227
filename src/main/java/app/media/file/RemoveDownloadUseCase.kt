/*
 * Removes a downloaded audio item by clearing its stored file, dropping it from the local library
 * when one is present, and then handing it to the downloader's retryDownload.
 */
package app.media.file

import app.download2.DownloadSource
import app.download2.toDownloadTask
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import download.ContentDownloader
import download2.DownloadController
import media.library2.AudioLibraryApi
import usecase.DownloadRemover

class RemoveDownloadUseCase(
    private val fileStorageService: DownloadController,
    private val localLibraryProvider: AudioLibraryApi?,
    private val downloadService: ContentDownloader,
) : DownloadRemover {

    override suspend fun execute(contentDto: ContentDto) {
        // Non-audio content is ignored, so nothing is cleared.
        if (contentDto !is AudioDto) return
        val task = (contentDto as DownloadSource)
            .toDownloadTask()

        fileStorageService.clearFile(task)
        // Skipped when no library provider was supplied.
        localLibraryProvider?.removeAudio(contentDto)

        downloadService.retryDownload(contentDto)
    }
}
