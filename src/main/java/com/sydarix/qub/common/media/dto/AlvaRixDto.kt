/*
 * Holds an audio content item with an optional uncut track and an optional list of segments, typed
 * AUDIO by default, and offers an empty download list.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import app.download2.DownloadSource
import com.sydarix.qub.common.media.dto.library.ContentDto

@Keep
data class AlvaRixDto(
    val uncutAudio: AudioDto?,
    val segments: List<AudioDto>?,
    override var typology: TypologyEnum = TypologyEnum.AUDIO
) : ContentDto() {

    /**
     * Falls back to an empty string when activationDate is null.
     */
    val date : String
        get() = activationDate ?: ""

    /**
     * Equality ignores the audio fields and compares only contentId.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is AlvaRixDto) {
            return false
        }

        if (contentId != other.contentId) return false
        return true
    }

    override fun hashCode(): Int {
        return contentId.hashCode()
    }

    override val listOfDownloadable: List<DownloadSource>
        get() = listOf()
}
