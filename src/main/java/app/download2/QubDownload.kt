/*
 * Pairs content with its download state and optional enqueue id; both are vars and count in
 * equals/hashCode.
 */
package app.download2

import com.sydarix.qub.common.download.dto.DownloadState
import com.sydarix.qub.common.media.dto.library.ContentDto

data class QubDownload(
    val contentDto: ContentDto,
    var state: DownloadState,
    var enqueueId: Long? = null
)
