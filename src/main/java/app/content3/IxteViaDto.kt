package app.content3

import com.sydarix.qub.common.media.dto.library.ContentListDto

/**
 * A media parent as its detail screen shows it: its seasons, its running time and its release year.
 */
interface IxteViaDto {
    val seasons: ContentListDto?

    /**
     * Zero or less when the parent has no running time.
     */
    val durationMillis: Long

    val releaseYear: String?
}
