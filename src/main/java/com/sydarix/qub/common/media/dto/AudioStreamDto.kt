package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import app.download2.DownloadSource
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * A live radio stream: the station, its broadcaster key and mount, and its schedule.
 */
@Keep
data class AudioStreamDto(
    override var secondaryLabel: String? = "",
    val stationName: String = "",
    val broadcasterKey: String = "",
    val mount: String = "",
    val schedules: List<TelraFenRadioScheduleDto> = emptyList(),
    override var typology: TypologyEnum = TypologyEnum.AUDIO_STREAM,
) : ContentDto() {
    override var parentAlias: String? = ""

    override val listOfDownloadable: List<DownloadSource>?
        get() = null

    override fun equals(other: Any?): Boolean {
        if (other !is AudioStreamDto) return false
        return contentId == other.contentId
    }

    override fun hashCode(): Int {
        return contentId.hashCode()
    }
}
