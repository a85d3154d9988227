/*
 * Channel entry with no fields of its own beyond the shared content ones; it offers no downloads
 * and compares by contentId.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import app.download2.DownloadSource
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * Channel content
 */

@Keep
data class ChannelDto(
    override var typology: TypologyEnum = TypologyEnum.CHANNEL,
) : ContentDto() {

    override var parentAlias: String? = ""
    override val listOfDownloadable: List<DownloadSource>?
        get() = null

    override fun equals(other: Any?): Boolean {
        if (other !is ChannelDto) return false
        return contentId == other.contentId
    }

    override fun hashCode(): Int {
        return contentId.hashCode()
    }

    /**
     * The map holds nothing channel-specific, so after base parsing a default ChannelDto is built
     * and given the receiver through withBase.
     */
    override fun fromMap(map: Map<Any, Any?>): ChannelDto {
        super.fromMap(map)
        return ChannelDto().withBase(this) as ChannelDto
    }

}
