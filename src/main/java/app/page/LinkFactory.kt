package app.page

import androidx.navigation.NavDirections
import com.sydarix.qub.toolbox.PageNavDirections

/**
 * Centralizes navigation direction construction for page-level links.
 */
abstract class LinkFactory {
    companion object {
        /**
         * Every argument is optional and passed through as given.
         */
        fun createLink(
            slug: String? = null,
            title: String? = null,
            linkType: String? = null,
            imageUrl: String? = null
        ): NavDirections =
            PageNavDirections.createAction(
                slug = slug,
                title = title,
                linkType = linkType,
                imageUrl = imageUrl
            )
    }
}
