package app.cards2

import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.AudioStreamDto
import com.sydarix.qub.common.media.dto.BookDto
import com.sydarix.qub.common.media.dto.ChannelDto
import com.sydarix.qub.common.media.dto.CustomPageDto
import com.sydarix.qub.common.media.dto.ExternalLinkPresentationDto
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.PosterDto
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.TelraFenDto
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoStreamDto

/**
 * View type code of a paged item, by its content class; the adapters' onCreateViewHolder and
 * onBindViewHolder branch on these codes. A placeholder (null) or an unknown item gets
 * PLACEHOLDER, which is shown as an empty view.
 */
object ContentTypeCodes {
    const val STORY = 104
    const val VIDEO = 105
    const val VIDEO_PARENT = 106
    const val VIDEO_STREAM = 107
    const val CHANNEL = 108
    const val PAGE = 109
    const val EXTERNAL_LINK = 110
    const val AUDIO = 112
    const val POSTER = 113
    const val TELRA_FEN = 114
    const val AUDIO_STREAM = 115
    const val FEED = 116
    const val BOOK = 118
    const val PLACEHOLDER = 119
    const val CUSTOM_PAGE = 123

    fun contentTypeCode(item: Any?): Int = when (item) {
        is StoryDto -> STORY
        is VideoDto -> VIDEO
        is VideoParentDto -> VIDEO_PARENT
        is VideoStreamDto -> VIDEO_STREAM
        is ChannelDto -> CHANNEL
        is PageDto -> PAGE
        is ExternalLinkPresentationDto -> EXTERNAL_LINK
        is AudioDto -> AUDIO
        is PosterDto -> POSTER
        is TelraFenDto -> TELRA_FEN
        is AudioStreamDto -> AUDIO_STREAM
        is FeedDto -> FEED
        is BookDto -> BOOK
        is CustomPageDto -> CUSTOM_PAGE
        else -> PLACEHOLDER
    }
}
