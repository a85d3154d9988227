/*
 * Describes a named link that may carry associated content; it offers nothing to download and uses
 * linkName, or an empty string when null, as its pfuId.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import app.download2.DownloadSource
import com.sydarix.qub.common.media.dto.library.ContentDto

@Keep
data class LinkPresentationDto(
    val associatedContentDto: ContentDto?,
    val linkName: String?,
    override var typology: TypologyEnum
) : ContentDto() {
    override var parentAlias: String? = ""


    override val listOfDownloadable: List<DownloadSource>?
        get() {
            return null
        }
    override val pfuId: String
        get() = linkName ?: ""

    /**
     * Equality ignores linkName, typology and associated content: two instances match whenever
     * contentId matches, and hashCode below uses the same field.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is LinkPresentationDto) {
            return false
        }

        if (this.contentId != other.contentId) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        return contentId.hashCode()
    }
}
