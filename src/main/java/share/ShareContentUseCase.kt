package share

import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * Shares a content outside the app.
 */
interface ShareContentUseCase {

    fun execute(contentDto: ContentDto)
}
