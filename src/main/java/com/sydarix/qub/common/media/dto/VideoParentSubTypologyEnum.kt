package com.sydarix.qub.common.media.dto

/**
 * Kind of video group.
 */
enum class VideoParentSubTypologyEnum(val value: String) {
    SHOW("SHOW"),
    MOVIE("MOVIE"),
    DOCUMENTARY("DOCUMENTARY"),
    PERFORMANCE("PERFORMANCE"),
    UNKNOWN("UNKNOWN")
}
