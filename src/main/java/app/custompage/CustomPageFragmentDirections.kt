/*
 * Builds the navigation action to a custom page by passing slug, title and optional customId to
 * CustomPageNavDirections.
 */
package app.custompage

import androidx.navigation.NavDirections
import com.sydarix.qub.toolbox.CustomPageNavDirections

abstract class CustomPageFragmentDirections {
    companion object {
        fun toCustomPage(
            slug: String, title: String, customId: String?
        ): NavDirections =
            CustomPageNavDirections.toCustomPage(slug, title, customId)
    }
}
