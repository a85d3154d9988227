/*
 * Pairs a TV channel name with its list of scheduled items.
 */
package com.sydarix.qub.common.media.dto.cds

import androidx.annotation.Keep

@Keep
data class ChannelScheduleDto(
    val tvChannel: String,
    val items: List<ChannelScheduleContentDto>,
)
