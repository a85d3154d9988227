package com.sydarix.qub.common.media.dto

/**
 * Filter of a video group section; ALL shows every kind.
 */
enum class VideoParentSectionFilterEnum(val value: String) {
    ALL("ALL"),
    SHOW("SHOW"),
    MOVIE("MOVIE"),
    DOCUMENTARY("DOCUMENTARY"),
    PERFORMANCE("PERFORMANCE")
}
