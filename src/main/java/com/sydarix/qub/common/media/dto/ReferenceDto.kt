/*
 * Marks content that points elsewhere by source, which defaults to an empty string. Equality and
 * hashing use only contentId, and it offers no downloads.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import app.download2.DownloadSource
import com.sydarix.qub.common.media.dto.library.ContentDto

@Keep
data class ReferenceDto(override var source: String = "") : ContentDto() {
    override var parentAlias: String? = ""

    /**
     * Declared in the body, so it is outside the constructor and outside equality.
     */
    var resolvable : Boolean = true

    override fun equals(other: Any?): Boolean {
        if (other !is ReferenceDto) {
            return false
        }

        if (contentId != other.contentId) return false

        return true
    }

    override fun hashCode(): Int {
        return contentId.hashCode()
    }

    override val listOfDownloadable: List<DownloadSource>?
        get() = null
}
