package usecase

import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * Removes the downloaded files of a content from the device.
 */
interface DownloadRemover {

    suspend fun execute(contentDto: ContentDto)
}
