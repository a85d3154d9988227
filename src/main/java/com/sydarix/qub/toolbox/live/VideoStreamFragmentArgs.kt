/*
 * Rebuilds a video stream screen's navigation arguments from a Bundle: a required, non-null slug
 * and an optional analytics object. fromBundle sets the class loader first, then checks the slug;
 * a missing key or null value throws IllegalArgumentException. The analytics entry is null when
 * its key is absent; otherwise it is cast from the bundle.
 */
package com.sydarix.qub.toolbox.live

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.sydarix.qub.common.media.dto.AnalyticsDto
import java.io.Serializable

data class VideoStreamFragmentArgs(
    val slug: String,
    val analyticsDto: AnalyticsDto?
) : NavArgs {
    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): VideoStreamFragmentArgs {
            // The bundle needs this class loader to rebuild custom types such as AnalyticsDto from
            // a parcel.
            bundle.setClassLoader(VideoStreamFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("slug")) {
                val slug: String
                slug = bundle.getString("slug") ?: throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.")
                val analyticsDto: AnalyticsDto?
                if (bundle.containsKey("analyticsDto")) {
                    // This check is against the declared class. If the type is neither Parcelable
                    // nor Serializable, the read fails with UnsupportedOperationException even
                    // when the key is present.
                    if (Parcelable::class.java.isAssignableFrom(AnalyticsDto::class.java) || Serializable::class.java.isAssignableFrom(AnalyticsDto::class.java)) {
                        analyticsDto = bundle.get("analyticsDto") as AnalyticsDto?
                    } else {
                        throw UnsupportedOperationException(AnalyticsDto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }
                } else {
                    analyticsDto = null
                }
                return VideoStreamFragmentArgs(slug, analyticsDto)
            } else {
                throw IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
