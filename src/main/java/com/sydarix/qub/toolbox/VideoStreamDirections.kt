/*
 * Builds the navigation action to the video stream destination with a slug and an optional
 * AnalyticsDto, written into a fresh Bundle on each read of arguments.
 */
package com.sydarix.qub.toolbox

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.nurun.tva_sports.R
import java.io.Serializable

abstract class VideoStreamDirections private constructor() {
    data class ActionNavigationToVideoStream(
        val slug: String,
        val analyticsDto: AnalyticsDto?,
    ) : NavDirections {
        override val actionId: Int = R.id.actionNavigationToVideoStream

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("slug", this.slug)
                // A null DTO is stored as a null value, and Parcelable takes precedence over
                // Serializable.
                if (Parcelable::class.java.isAssignableFrom(AnalyticsDto::class.java)) {
                    result.putParcelable("analyticsDto", this.analyticsDto as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(AnalyticsDto::class.java)) {
                    result.putSerializable("analyticsDto", this.analyticsDto as Serializable?)
                }
                // If the class implements neither interface, the DTO is left out without an error,
                // unlike in VideoParentDirections.
                return result
            }
    }

    companion object {
        fun create(slug: String, analyticsDto: AnalyticsDto?): NavDirections = ActionNavigationToVideoStream(
            slug = slug,
            analyticsDto = analyticsDto,
        )
    }
}
