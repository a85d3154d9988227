/*
 * Turns a content item's downloadable list into download tasks, or gives null when that list is
 * null.
 */
package download.mapping

import app.download2.toDownloadTasks
import com.sydarix.qub.common.download.dto.DownloadTaskDto
import com.sydarix.qub.common.media.dto.library.ContentDto

fun ContentDto.toDownloadTasks(): List<DownloadTaskDto>? = this.listOfDownloadable?.toDownloadTasks()
