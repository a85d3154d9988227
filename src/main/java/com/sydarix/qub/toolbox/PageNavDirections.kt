/*
 * Builds the NavDirections for R.id.actionNavigationToPage. All four arguments are optional: slug,
 * title, link type and image URL.
 */
package com.sydarix.qub.toolbox

import android.os.Bundle
import androidx.navigation.NavDirections
import com.nurun.tva_sports.R

abstract class PageNavDirections {
    companion object {
        /**
         * All parameters default to null, so createAction() with no arguments still yields a
         * Bundle with all four keys, each holding null.
         */
        fun createAction(
            slug: String? = null,
            title: String? = null,
            linkType: String? = null,
            imageUrl: String? = null
        ): NavDirections {
            return ActionNavigationToPage(
                slug,
                title,
                linkType,
                imageUrl
            )
        }
    }

    data class ActionNavigationToPage(
        private val slug: String?,
        private val title: String?,
        private val linkType: String?,
        private val imageUrl: String?
    ) : NavDirections {
        override val actionId: Int get() = R.id.actionNavigationToPage

        /**
         * Keys are written even when the value is null; the destination has to handle a null for
         * each key.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("slug", slug)
            result.putString("title", title)
            result.putString("linkType", linkType)
            result.putString("imageUrl", imageUrl)
            return result
        }
    }
}
