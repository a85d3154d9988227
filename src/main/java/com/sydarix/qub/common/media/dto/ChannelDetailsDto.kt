/*
 * Channel detail entry pairing an optional video stream with header and footer image links on top
 * of the shared content fields; it exposes no downloadable sources.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import app.download2.DownloadSource
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * Channel details content
 */

@Keep
data class ChannelDetailsDto(
    val videoStream: VideoStreamDto?,

    val headerImageUrl: String = "",

    val footerImageUrl: String = "",

    override var typology: TypologyEnum = TypologyEnum.CHANNEL,
) : ContentDto() {

    override var parentAlias: String? = ""

    override val listOfDownloadable: List<DownloadSource>?
        get() = null

    /**
     * Equality and hash use contentId alone, so entries with different images still compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is ChannelDetailsDto) return false
        return contentId == other.contentId
    }

    override fun hashCode(): Int {
        return contentId.hashCode()
    }
}
