package com.sydarix.qub.common.media.dto.library

/**
 * Media type of a content as the library and the player name it.
 */
enum class MediaTypeEnum(val value: String) {
    EPISODE("EPISODE"),
    VIDEO("VIDEO"),
    PODCAST("PODCAST"),
    PODCAST_EPISODE("PODCAST_EPISODE"),
    FEED("FEED"),
    POSTER("POSTER"),
    UNKNOWN("UNKNOWN")
}
