package com.sydarix.qub.common.media.dto

import com.sydarix.qub.common.media.dto.library.MediaTypeEnum

/**
 * Filter of a video group section; ALL shows every kind.
 */
enum class VideoParentSectionFilterEnum(val value: String) {
    ALL("ALL"),
    SHOW("SHOW"),
    MOVIE("MOVIE"),
    DOCUMENTARY("DOCUMENTARY"),
    PERFORMANCE("PERFORMANCE");

    /**
     * Media types of the contents this filter keeps: shows are made of episodes, the other kinds
     * are single videos, and ALL keeps both.
     */
    fun toMediaTypes(): List<MediaTypeEnum> = when (this) {
        ALL -> listOf(MediaTypeEnum.EPISODE, MediaTypeEnum.VIDEO)
        SHOW -> listOf(MediaTypeEnum.EPISODE)
        else -> listOf(MediaTypeEnum.VIDEO)
    }
}
