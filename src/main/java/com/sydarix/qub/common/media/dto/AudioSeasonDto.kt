/*
 * Wraps a season of audio episodes as a list of ContentListDto, passing the optional seasonNumber
 * and the lists through to BaseSeasonDto.
 */
package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.library.ContentListDto
import content.BaseSeasonDto
import app.download2.DownloadSource

@Keep
data class AudioSeasonDto(
    override val seasonNumber: Long? = null,
    override val episodesLists: List<ContentListDto>,
    override var typology: TypologyEnum = TypologyEnum.AUDIO_SEASON
) : BaseSeasonDto(seasonNumber, episodesLists) {
    override var parentAlias: String? = ""

    /**
     * Identity rests on contentId alone, so seasons with different episode lists but the same
     * contentId are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is AudioSeasonDto) {
            if (contentId != other.contentId) {
                return false
            }
        } else {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        return contentId.hashCode()
    }

    /**
     * A season offers no download sources of its own.
     */
    override val listOfDownloadable: List<DownloadSource>? = null

    override val contentSlug: String
        get() = ""
}
