package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import app.download2.DownloadSource
import com.sydarix.qub.common.media.dto.library.ContentDto
import java.util.UUID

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
) : ContentDto(), MediaItem2 {
    override var parentAlias: String? = ""
    override var uuid: String = UUID.randomUUID().toString()
    override var isHiddenForRecentlyPlayed: Boolean = false

    /**
     * A live stream has no duration.
     */
    override val duration: Long?
        get() = null
    override val streamable: Boolean
        get() = true
    override val subTypology: String?
        get() = typology.name
    override val contextId: String?
        get() = null
    override val isPlayerNotificationSupported: Boolean
        get() = true
    override val mediaTitle: String?
        get() = title
    override val mediaSubTitle: String?
        get() = stationName
    override val mediaArtwork: List<RatioImageDto>?
        get() = mainImages

    override val listOfDownloadable: List<DownloadSource>?
        get() = null

    /**
     * Milliseconds from currentTimeMillis to the start of the next programme of the schedule, or
     * null when none starts later.
     */
    fun getNextRadioScheduleStartDelay(currentTimeMillis: Long): Long? =
        schedules.map { it.startTime }.filter { it > currentTimeMillis }.minOrNull()?.let { it - currentTimeMillis }

    override fun equals(other: Any?): Boolean {
        if (other !is AudioStreamDto) return false
        return contentId == other.contentId
    }

    override fun hashCode(): Int {
        return contentId.hashCode()
    }
}
