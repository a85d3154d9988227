/*
 * Builds the navigation action to the feed destination, packing an analytics object and an
 * optional slug, title and image URL into a Bundle. The companion factory defaults the three
 * strings to null, so only the analytics object is required. Instances compare by all four values,
 * so two actions with equal arguments are interchangeable.
 */
package com.sydarix.qub.toolbox

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.nurun.tva_sports.R
import java.io.Serializable

abstract class FeedNavigationDirections private constructor() {
    class ActionNavigationToFeed(
        private val analyticsDto: AnalyticsDto,
        private val slug: String?,
        private val title: String?,
        private val imageUrl: String?
    ) : NavDirections {
        override val actionId: Int = R.id.actionNavigationToFeed

        /**
         * Each read of arguments builds a fresh Bundle under the keys slug, title, analyticsDto
         * and imageUrl; null strings are stored as null values under their keys.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("slug", this@ActionNavigationToFeed.slug)
                putString("title", this@ActionNavigationToFeed.title)
                // The Bundle type is chosen at runtime, Parcelable first and then Serializable. If
                // AnalyticsDto implements neither, every read of arguments throws.
                if (Parcelable::class.java.isAssignableFrom(AnalyticsDto::class.java)) {
                    putParcelable("analyticsDto", this@ActionNavigationToFeed.analyticsDto as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AnalyticsDto::class.java)) {
                    putSerializable("analyticsDto", this@ActionNavigationToFeed.analyticsDto as Serializable)
                } else {
                    throw UnsupportedOperationException(AnalyticsDto::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                putString("imageUrl", this@ActionNavigationToFeed.imageUrl)
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionNavigationToFeed) return false
            if (analyticsDto != other.analyticsDto) return false
            if (slug != other.slug) return false
            if (title != other.title) return false
            if (imageUrl != other.imageUrl) return false
            return true
        }

        override fun hashCode(): Int {
            // Uses the usual 31-multiplier hash over the four fields, with 0 for a null string,
            // matching equals.
            var result = analyticsDto.hashCode()
            result = 31 * result + (slug?.hashCode() ?: 0)
            result = 31 * result + (title?.hashCode() ?: 0)
            result = 31 * result + (imageUrl?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String =
            "ActionNavigationToFeed(analyticsDto=$analyticsDto, slug=$slug, title=$title, imageUrl=$imageUrl)"
    }

    companion object {
        fun actionToFeed(
            analyticsDto: AnalyticsDto,
            slug: String? = null,
            title: String? = null,
            imageUrl: String? = null
        ): NavDirections = ActionNavigationToFeed(analyticsDto, slug, title, imageUrl)
    }
}
