/*
 * Builds navigation actions to the video details destination, carrying the slug, title, analytics
 * data and container slug. The outer class cannot be instantiated, so callers use create in the
 * companion, which returns the data class typed as NavDirections. The navigation component then
 * reads actionId and arguments from that object.
 */
package com.sydarix.qub.toolbox

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.nurun.tva_sports.R
import java.io.Serializable

abstract class NavigationDirections private constructor() {
  companion object {
    fun create(
      slug: String,
      videoTitle: String,
      analyticsDto: AnalyticsDto,
      containerSlug: String
    ): NavDirections = ActionNavigationToVideoDetails(slug, videoTitle, analyticsDto, containerSlug)
  }

  data class ActionNavigationToVideoDetails(
    val slug: String,
    val videoTitle: String,
    val analyticsDto: AnalyticsDto,
    val containerSlug: String
  ) : NavDirections {
    override val actionId: Int = R.id.actionNavigationToVideoDetails

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of arguments.
        val result = Bundle()
        result.putString("slug", this.slug)
        result.putString("videoTitle", this.videoTitle)
        // The analytics DTO is stored as Parcelable when its class implements it, otherwise as
        // Serializable. The Parcelable check comes first, so a class implementing both is sent as
        // Parcelable, and a class implementing neither makes every read of arguments throw.
        if (Parcelable::class.java.isAssignableFrom(AnalyticsDto::class.java)) {
          result.putParcelable("analyticsDto", this.analyticsDto as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AnalyticsDto::class.java)) {
          result.putSerializable("analyticsDto", this.analyticsDto as Serializable)
        } else {
          throw UnsupportedOperationException(AnalyticsDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }

        result.putString("containerSlug", this.containerSlug)
        return result
      }
  }
}
