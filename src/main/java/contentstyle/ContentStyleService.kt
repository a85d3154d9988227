package contentstyle

import com.sydarix.qub.common.media.dto.StyleDto

/**
 * The style the configuration gives a content card, by the page it is on, its source and whether
 * it is the page's first card; null when none applies.
 */
interface ContentStyleService {

    fun getContentStyle(pageSlug: String?, source: String?, isFirstCard: Boolean): StyleDto?
}
