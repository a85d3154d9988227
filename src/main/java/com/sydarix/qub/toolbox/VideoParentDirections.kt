/*
 * Builds the navigation action to the video parent destination with a slug, a title and an
 * AnalyticsDto. The Bundle is assembled on each read of arguments. How the DTO is stored is chosen
 * at runtime from the interfaces its class implements.
 */
package com.sydarix.qub.toolbox

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.nurun.tva_sports.R
import java.io.Serializable

abstract class VideoParentDirections private constructor() {
    data class ActionNavigationToVideoParent(
        val slug: String,
        val videoParentTitle: String,
        val analyticsDto: AnalyticsDto,
    ) : NavDirections {
        override val actionId: Int = R.id.actionNavigationToVideoParent

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("slug", this.slug)
                result.putString("videoParentTitle", this.videoParentTitle)
                // Parcelable is checked first, so a class that implements both interfaces is
                // stored as a Parcelable.
                if (Parcelable::class.java.isAssignableFrom(AnalyticsDto::class.java)) {
                    result.putParcelable("analyticsDto", this.analyticsDto as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AnalyticsDto::class.java)) {
                    result.putSerializable("analyticsDto", this.analyticsDto as Serializable)
                } else {
                    // This is thrown when arguments is read, not when create is called, so an
                    // unsupported DTO type only fails at navigation time.
                    throw UnsupportedOperationException( AnalyticsDto::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun create(
            slug: String,
            videoParentTitle: String,
            analyticsDto: AnalyticsDto,
        ): NavDirections = ActionNavigationToVideoParent(
            slug = slug,
            videoParentTitle = videoParentTitle,
            analyticsDto = analyticsDto,
        )
    }
}
