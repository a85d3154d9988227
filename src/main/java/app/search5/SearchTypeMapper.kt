/*
 * Translates a SearchTypeItem into a typology and an optional sub-typology value, and a
 * ContentOwnerEnum into an owner filter string. The mappers keep no state and can be read
 * together: VIDEO_PARENT_MOVIE yields typology VIDEO_SHOW plus the MOVIE sub-typology value, while
 * VIDEOS yields VIDEO with no sub-typology.
 */
package app.search5

import com.sydarix.qub.common.media.SearchTypeItem
import com.sydarix.qub.common.media.SearchTypeItem.*
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.FeedSubTypologyEnum
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.VideoParentSubTypologyEnum

object SearchTypeMapper {

    /**
     * Only the four VIDEO_PARENT items and FEED produce a value; every other item, listed or not,
     * returns null.
     */
    fun getSubTypology(searchType: SearchTypeItem): String? {
        return when (searchType) {
            VIDEO_PARENT_DOCUMENTARY -> VideoParentSubTypologyEnum.DOCUMENTARY.value
            VIDEO_PARENT_MOVIE -> VideoParentSubTypologyEnum.MOVIE.value
            VIDEO_PARENT_PERFORMANCE -> VideoParentSubTypologyEnum.PERFORMANCE.value
            VIDEO_PARENT_SHOW -> VideoParentSubTypologyEnum.SHOW.value
            FEED -> FeedSubTypologyEnum.SOURCE.value
            VIDEOS, CHANNEL, STORY, AUDIO, AUDIO_SHOW, BOOK -> null
            else -> null
        }
    }

    fun getTypology(searchType: SearchTypeItem): TypologyEnum {
        return when (searchType) {
            VIDEO_PARENT_DOCUMENTARY, VIDEO_PARENT_MOVIE, VIDEO_PARENT_PERFORMANCE, VIDEO_PARENT_SHOW -> TypologyEnum.VIDEO_SHOW
            VIDEOS -> TypologyEnum.VIDEO
            STORY -> TypologyEnum.STORY
            CHANNEL -> TypologyEnum.CHANNEL
            FEED -> TypologyEnum.FEED
            AUDIO -> TypologyEnum.AUDIO
            AUDIO_SHOW -> TypologyEnum.AUDIO_SHOW
            // BOOK maps to BOOK_VARIANT, and any unlisted item falls through to UNKNOWN instead of
            // throwing.
            BOOK -> TypologyEnum.BOOK_VARIANT
            else -> TypologyEnum.UNKNOWN
        }
    }

    fun getOwnerFilter(owner: ContentOwnerEnum): String? {
        // ALL is the one owner that returns null; every other owner returns its value string.
        return if (ContentOwnerEnum.ALL == owner) null else owner.value
    }
}
