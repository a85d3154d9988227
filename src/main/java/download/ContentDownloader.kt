/*
 * Declares a downloader for library content: start, cancel and retry per item, a state lookup per
 * source, and flows of download events and track states.
 */
package download

import com.sydarix.qub.common.download.dto.DownloadState
import com.sydarix.qub.common.media.dto.library.ContentDto
import app.download2.DownloadSource
import app.download2.QubDownload
import kotlinx.coroutines.flow.Flow

interface ContentDownloader {
    suspend fun download(contentDto: ContentDto)
    suspend fun cancelDownload(contentDto: ContentDto)
    fun observeDownloads(): Flow<QubDownload>
    suspend fun retryDownload(contentDto: ContentDto)
    fun getDownloadState(downloadable: DownloadSource): DownloadState
    fun observeTrackStates(): Flow<List<TrackDownloadState>>
}
