/*
 * Builds the NavDirections for R.id.actionNavigationToCustomPage, carrying a slug, a title and an
 * optional custom id.
 */
package com.sydarix.qub.toolbox

import android.os.Bundle
import androidx.navigation.NavDirections
import com.nurun.tva_sports.R

abstract class CustomPageNavDirections {
    companion object {
        fun toCustomPage(
            slug: String,
            title: String,
            customId: String?
        ): NavDirections {
            return ActionNavigationToCustomPage(slug, title, customId)
        }
    }

    data class ActionNavigationToCustomPage(
        private val slug: String,
        private val title: String,
        private val customId: String?
    ) : NavDirections {
        override val actionId: Int get() = R.id.actionNavigationToCustomPage

        /**
         * A null customId is still stored under "customId" by putString, so the key is always
         * present, with a null value. The destination must read the same three key strings.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("slug", this.slug)
            result.putString("title", this.title)
            result.putString("customId", this.customId)
            return result
        }
    }
}
