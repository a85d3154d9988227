package app.share

import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * Shares a content outside the app.
 */
interface ContentSharer {

    fun share(content: ContentDto)
}
