/*
 * Content item carrying a URL and optional call-to-action text, whose identity is reduced to
 * contentId, so two items with different URLs but the same contentId are equal and hash alike.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import app.download2.DownloadSource
import com.sydarix.qub.common.media.dto.library.ContentDto

@Keep
data class ExternalLinkPresentationDto(
    val url: String,
    val callToActionMessage: String? = null
): ContentDto() {
    override var parentAlias: String? = ""

    override fun equals(other: Any?): Boolean {
        if (other !is ExternalLinkPresentationDto) {
            return false
        }

        if (this.contentId != other.contentId) return false

        return true
    }

    override val listOfDownloadable: List<DownloadSource>? = null

    override fun hashCode(): Int {
        return contentId.hashCode()
    }
}
