/*
 * Helper functions for content: a time-based progress percentage, turning feed source references
 * into FeedDto, and checking for streamable tracks.
 */
package app.content3

import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.MediaItem2
import com.sydarix.qub.common.media.dto.SourceReferenceDto
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import java.util.Date

/**
 * Returns -1 when either date is missing. Otherwise, for example, start 0, end 200 and current 50
 * give 25.0, which becomes 25; Math.rint rounds halves to even, so 12.5 becomes 12.
 */
fun calculateProgressPercent(startDate: Date?, endDate: Date?, currentDate: Date): Int {
    if (startDate == null || endDate == null) return -1

    val totalDuration = endDate.time - startDate.time
    val elapsed = currentDate.time - startDate.time

    return Math.rint((elapsed.toFloat() / totalDuration * 100).toDouble()).toFloat().toInt()
}

fun SourceReferenceDto.toFeedDto(): ContentDto? {
    return if (this.typology == TypologyEnum.FEED) {
        FeedDto().also {
            it.id = this.id
            it.slug = this.slug
            it.label = this.name
        }
    } else null
}

fun hasStreamableTrack(tracks: List<MediaItem2>?): Boolean {
    return !tracks.isNullOrEmpty() && tracks.any { it.streamable }
}
