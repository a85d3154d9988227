/*
 * Navigation action for a multi-content see-all screen, built only through the Factory and
 * returned as plain NavDirections. The arguments bundle is rebuilt on each read from the five
 * stored strings, keyed by names the destination must declare. Value equality and hashing cover
 * all five fields, so two actions with the same arguments compare equal.
 */
package com.sydarix.qub.toolbox

import android.os.Bundle
import androidx.navigation.NavDirections
import com.nurun.tva_sports.R

sealed class NavigationDirections2 {

    companion object Factory {
        fun create(
            slug: String,
            title: String,
            owner: String,
            mediaType: String,
            sourceContentId: String? = null
        ): NavDirections = ActionNavigationToMultiContentSeeAll(slug, title, owner, mediaType, sourceContentId)
    }

    class ActionNavigationToMultiContentSeeAll(
        private val slug: String,
        private val title: String,
        private val owner: String,
        private val mediaType: String,
        private val sourceContentId: String?
    ) : NavDirections {
        /**
         * The id must name an action reachable from the current destination, or
         * NavController.navigate throws.
         */
        override val actionId: Int = R.id.actionNavigationToMultiContentSeeAll

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("slug", this.slug)
                result.putString("title", this.title)
                // sourceContentId may be null, and putString still writes the key with a null
                // value, so the key is always present.
                result.putString("sourceContentId", this.sourceContentId)
                result.putString("owner", this.owner)
                result.putString("mediaType", this.mediaType)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionNavigationToMultiContentSeeAll) return false
            if (this.slug != other.slug) return false
            if (this.title != other.title) return false
            if (this.owner != other.owner) return false
            if (this.mediaType != other.mediaType) return false
            if (this.sourceContentId != other.sourceContentId) return false
            return true
        }

        /**
         * This mirrors equals field by field with multiplier 31, and a null sourceContentId adds
         * 0.
         */
        override fun hashCode(): Int {
            var result = this.slug.hashCode()
            result = 31 * result + this.title.hashCode()
            result = 31 * result + this.owner.hashCode()
            result = 31 * result + this.mediaType.hashCode()
            result = 31 * result + (this.sourceContentId?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "ActionNavigationToMultiContentSeeAll(slug=${this.slug}, title=${this.title}, owner=${this.owner}, mediaType=${this.mediaType}, sourceContentId=${this.sourceContentId})"
        }
    }
}
