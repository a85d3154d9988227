package com.sydarix.qub.common.media.dto.library

/**
 * Device a permission or a request is for.
 */
enum class DeviceTypeEnum(val value: String) {
    MOBILE("MOBILE"),
    TV("TV")
}
