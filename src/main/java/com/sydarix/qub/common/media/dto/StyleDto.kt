package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep

/**
 * Style options of a content card set by the app's configuration.
 */
@Keep
data class StyleDto(
    val isCard2SourceVisible: Boolean = false,
    val isCard13SourceInFooterVisible: Boolean = false,
    val logoSourceImageFormatInFooter: SourceImageFormat? = null,
    val footerStartGradientBackgroundColor: String? = null,
    val footerEndGradientBackgroundColor: String? = null,
    val promotionalContent: String? = null,
)
