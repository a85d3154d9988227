/*
 * Page-typed content item whose equality and hash rest only on the inherited contentId; it reports
 * no downloadable sources.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import app.download2.DownloadSource
import com.sydarix.qub.common.media.dto.library.ContentDto

@Keep
data class PageDto(
    val type: String,
    val header: HeaderDto? = null,
    val headerTitle: String? = null,
    override var typology: TypologyEnum = TypologyEnum.PAGE,

    ) : ContentDto() {

    override var parentAlias: String? = ""


    /**
     * Replaces data-class equality: pages sharing a contentId are equal even when type or header
     * differ.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is PageDto) {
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
