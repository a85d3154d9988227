package app.page

import androidx.navigation.NavDirections
import com.sydarix.qub.toolbox.PageNavDirections

/**
 * Centralizes navigation direction construction for page-level links.
 */
abstract class LinkFactory {
    companion object {
        /**
         * Every argument is optional and passed through as given. The image URL goes into the
         * imageSlug field.
         */
        fun createLink(
            slug: String? = null,
            title: String? = null,
            linkType: String? = null,
            imageUrl: String? = null
        ): NavDirections =
            PageNavDirections.createLink(
                slug = slug,
                title = title,
                type = linkType,
                imageSlug = imageUrl
            )
    }
}
