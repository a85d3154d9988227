/*
 * Rebuilds the feed screen's arguments from a Bundle, reading slug, title and imageUrl as null
 * when their keys are absent and requiring a non-null analyticsDto. There is no toBundle here, so
 * whoever fills the Bundle must use these same key names.
 */
package com.sydarix.qub.toolbox.feed

import android.os.Bundle
import android.os.Parcelable
import com.sydarix.qub.common.media.dto.AnalyticsDto
import java.io.Serializable

data class FeedFragmentArgs(
    val analyticsDto: AnalyticsDto,
    val slug: String? = null,
    val title: String?,
    val imageUrl: String? = null
) {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FeedFragmentArgs {
            // The class loader is set first so the Bundle can restore the AnalyticsDto object,
            // which is an app class rather than a framework one.
            bundle.setClassLoader(FeedFragmentArgs::class.java.classLoader)
            val slug = if (bundle.containsKey("slug")) bundle.getString("slug") else null
            val title = if (bundle.containsKey("title")) bundle.getString("title") else null
            // A missing key and a key mapped to null fail with different messages. A missing key
            // throws here, while a stored null passes this check and is rejected after the cast
            // below.
            if (!bundle.containsKey("analyticsDto")) {
                throw IllegalArgumentException(
                    "Required argument \"analyticsDto\" is missing and does not have an android:defaultValue"
                )
            }
            // Rejects AnalyticsDto unless it is Parcelable or Serializable, the only object kinds
            // this check accepts.
            if (!Parcelable::class.java.isAssignableFrom(AnalyticsDto::class.java) &&
                !Serializable::class.java.isAssignableFrom(AnalyticsDto::class.java)
            ) {
                throw UnsupportedOperationException(
                    AnalyticsDto::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            val analyticsDto = bundle.get("analyticsDto") as AnalyticsDto?
                ?: throw IllegalArgumentException(
                    "Argument \"analyticsDto\" is marked as non-null but was passed a null value."
                )
            val imageUrl = if (bundle.containsKey("imageUrl")) bundle.getString("imageUrl") else null
            return FeedFragmentArgs(
                slug = slug,
                title = title,
                imageUrl = imageUrl,
                analyticsDto = analyticsDto
            )
        }
    }
}
