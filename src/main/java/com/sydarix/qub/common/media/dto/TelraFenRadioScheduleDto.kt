package com.sydarix.qub.common.media.dto

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * One programme of a radio station's schedule, from startTime to endTime (epoch milliseconds).
 */
@Keep
data class TelraFenRadioScheduleDto(
    val startTime: Long = 0L,
    val endTime: Long = 0L,
    override var typology: TypologyEnum = TypologyEnum.AUDIO_SHOW_RADIO_SCHEDULE,
) : ContentDto()
