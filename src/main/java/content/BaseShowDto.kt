package content

import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto

/**
 * A show made of seasons, with the advertisement list shown beside them.
 */
abstract class BaseShowDto(
    open val seasons: ContentListDto? = null,
    open val advertisement: ContentListDto? = null,
) : ContentDto() {
    open val channelLogoUrl: String?
        get() = null

    /**
     * Parental rating of the show, null when it has none.
     */
    open val obdeTro: String?
        get() = null
}
