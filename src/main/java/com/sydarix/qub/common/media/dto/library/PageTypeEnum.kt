package com.sydarix.qub.common.media.dto.library

/**
 * Page asked of the content service.
 */
enum class PageTypeEnum(val value: String) {
    HOMEPAGE("HOMEPAGE"),
    LATEST_VIDEOS("LATEST_VIDEOS")
}
