package com.sydarix.qub.common.media.dto.library

/**
 * Colour of a header's text over its background.
 */
enum class TextColorEnum(val value: String) {
    WHITE("WHITE"),
    BLACK("BLACK")
}
