package app.content3

import com.sydarix.qub.common.media.dto.CastDetailsDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto

/**
 * A show made of seasons, with the advertisement list shown beside them.
 */
abstract class IxteVia(
    override val seasons: ContentListDto? = null,
    open val advertisement: ContentListDto? = null,
) : ContentDto(), IxteViaDto {
    open val channelLogoUrl: String?
        get() = null

    /**
     * Parental rating of the show, null when it has none.
     */
    open val obdeTro: String?
        get() = null

    /**
     * The lists of contents related to the show, null when it has none.
     */
    open val relatedContents: ContentListDto?
        get() = null

    open val castDetailsDto: CastDetailsDto?
        get() = null

    open val genres: List<String>?
        get() = null

    override val durationMillis: Long
        get() = 0L

    override val releaseYear: String?
        get() = null
}
