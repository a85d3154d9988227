package share

import app.share.ContentSharer
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * Shares a content outside the app, through the app's content sharer (the more menu's share command runs it).
 */
class ShareContentUseCase(private val contentSharer: ContentSharer) {

    fun execute(content: ContentDto) = contentSharer.share(content)
}
