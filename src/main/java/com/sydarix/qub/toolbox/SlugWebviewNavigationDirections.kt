/*
 * Builds the navigation action to the slug webview destination, passing a non-null slug and title
 * as Bundle strings. Equality and hashing use both values.
 */
package com.sydarix.qub.toolbox

import android.os.Bundle
import androidx.navigation.NavDirections
import com.nurun.tva_sports.R

abstract class SlugWebviewNavigationDirections private constructor() {
    class ActionNavigationToSlugWebview(
        private val slug: String,
        private val title: String
    ) : NavDirections {
        override val actionId: Int = R.id.actionNavigationToSlugWebview

        /**
         * Each access creates a new Bundle with the keys slug and title.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("slug", this@ActionNavigationToSlugWebview.slug)
                putString("title", this@ActionNavigationToSlugWebview.title)
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionNavigationToSlugWebview) return false
            if (slug != other.slug) return false
            if (title != other.title) return false
            return true
        }

        override fun hashCode(): Int {
            // The hash is 31 times the slug's hash plus the title's hash, so equal slug and title
            // strings give equal hashes, as equals requires.
            var result = slug.hashCode()
            result = 31 * result + title.hashCode()
            return result
        }

        override fun toString(): String =
            "ActionNavigationToSlugWebview(slug=$slug, title=$title)"
    }

    companion object {
        fun actionToSlugWebview(slug: String, title: String): NavDirections =
            ActionNavigationToSlugWebview(slug, title)
    }
}
