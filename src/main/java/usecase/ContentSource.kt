package usecase

import app.download2.DownloadSource
import com.sydarix.qub.common.download.dto.DownloadState
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * Where a content's files stand on the device: each downloadable's state, and the state of the
 * content as a whole.
 */
interface ContentSource {

    suspend fun isDownloaded(contentDto: ContentDto): Boolean

    suspend fun execute(downloadables: List<DownloadSource>?): Map<DownloadSource, DownloadState>

    suspend fun getGlobalDownloadState(contentDto: ContentDto): DownloadState
}
