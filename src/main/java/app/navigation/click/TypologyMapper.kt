/*
 * Maps a content typology to the navigation ItemType whose ordinal
 * ContentClickHandler.onItemClicked dispatches on, and any typology without a listed branch gives
 * null. Some names differ between the two: for example, AUDIO_SHOW becomes TelraFen, INSTANT_STORY
 * becomes TelneVex, VIDEO becomes Episode, and VIDEO_STREAM becomes Stream.
 */
package app.navigation.click

import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.toolbox.navigation.ItemType

/**
 * Convertit un [TypologyEnum] en [ItemType] de navigation, ou null s'il n'y a pas d'équivalent.
 */
fun TypologyEnum.toItemType(): ItemType? {
    return when (this) {
        TypologyEnum.AUDIO -> ItemType.Audio
        TypologyEnum.AUDIO_SEASON -> ItemType.AudioSeason
        TypologyEnum.AUDIO_SHOW -> ItemType.TelraFen
        TypologyEnum.AUDIO_STREAM -> ItemType.AudioStream
        TypologyEnum.CHANNEL -> ItemType.Channel
        TypologyEnum.VIDEO -> ItemType.Episode
        TypologyEnum.LINK -> ItemType.Link
        TypologyEnum.PAGE -> ItemType.Page
        TypologyEnum.POSTER -> ItemType.Poster
        TypologyEnum.VIDEO_PARENT -> ItemType.VideoParent
        TypologyEnum.STORY -> ItemType.Story
        TypologyEnum.INSTANT_STORY -> ItemType.TelneVex
        TypologyEnum.VIDEO_STREAM -> ItemType.Stream
        TypologyEnum.VIDEO_SEASON -> ItemType.VideoSeason
        TypologyEnum.EXTERNAL_LINK -> ItemType.ExternalLink
        TypologyEnum.FEED -> ItemType.Feed
        else -> null
    }
}
