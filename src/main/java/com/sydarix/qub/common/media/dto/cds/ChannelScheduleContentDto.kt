/*
 * Holds one scheduled item of a channel: its start and end dates, a web-live flag, and optional
 * episode and series details.
 */
package com.sydarix.qub.common.media.dto.cds

import androidx.annotation.Keep
import com.sydarix.qub.common.media.dto.RatioImageDto
import java.util.Date

/**
 * Only the two dates and the web-live flag are non-null; every title, slug and image field may be
 * null.
 */
@Keep
data class ChannelScheduleContentDto(
    val webLive: Boolean,
    val dateStart: Date,
    val dateEnd: Date,
    val episodeTitle: String?,
    val serieTitle: String?,
    val seriesSlug: String?,
    val seriesImage: List<RatioImageDto>?,
    val seriesSourceLogo: RatioImageDto?,
)
