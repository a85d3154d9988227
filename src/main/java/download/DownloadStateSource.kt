/*
 * Declares a flow of download states keyed by source, and bulk queuing of content.
 */
package download

import com.sydarix.qub.common.download.dto.DownloadState
import com.sydarix.qub.common.media.dto.library.ContentDto
import app.download2.DownloadSource
import kotlinx.coroutines.flow.Flow

interface DownloadStateSource {
    fun observeDownloadStates(): Flow<Map<DownloadSource, DownloadState>>
    suspend fun enqueueAll(listOfContent: List<ContentDto>)
}
