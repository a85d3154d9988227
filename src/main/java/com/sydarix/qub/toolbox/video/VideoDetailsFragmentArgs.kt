/*
 * Holds the four navigation arguments of a video details screen and converts them to and from a
 * Bundle. toBundle writes each value under a key equal to its property name, and fromBundle reads
 * the same keys back, so renaming a key means changing both sides together. Every argument is
 * required: fromBundle throws IllegalArgumentException when a key is absent or holds null.
 * AnalyticsDto has no fixed Bundle type, so both directions check at runtime whether it is
 * Parcelable or Serializable.
 */
package com.sydarix.qub.toolbox.video

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.sydarix.qub.common.media.dto.AnalyticsDto
import java.io.Serializable

data class VideoDetailsFragmentArgs(
  val slug: String,
  val videoTitle: String,
  val analyticsDto: AnalyticsDto,
  val containerSlug: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("slug", this.slug)
    result.putString("videoTitle", this.videoTitle)
    // Parcelable is tested first, so a class that implements both is stored as a Parcelable; a
    // class that implements neither makes toBundle throw UnsupportedOperationException.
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

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VideoDetailsFragmentArgs {
      // Uses this class's own class loader, so a Parcelable or Serializable AnalyticsDto can be
      // rebuilt from app classes.
      bundle.setClassLoader(VideoDetailsFragmentArgs::class.java.classLoader)
      val __slug : String?
      if (bundle.containsKey("slug")) {
        __slug = bundle.getString("slug")
        if (__slug == null) {
          throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue")
      }
      val __videoTitle : String?
      if (bundle.containsKey("videoTitle")) {
        __videoTitle = bundle.getString("videoTitle")
        if (__videoTitle == null) {
          throw IllegalArgumentException("Argument \"videoTitle\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"videoTitle\" is missing and does not have an android:defaultValue")
      }
      val __analyticsDto : AnalyticsDto?
      if (bundle.containsKey("analyticsDto")) {
        if (Parcelable::class.java.isAssignableFrom(AnalyticsDto::class.java) ||
            Serializable::class.java.isAssignableFrom(AnalyticsDto::class.java)) {
          // bundle.get returns whichever form was stored; the cast throws ClassCastException if
          // the key holds a value of another type.
          __analyticsDto = bundle.get("analyticsDto") as AnalyticsDto?
        } else {
          throw UnsupportedOperationException(AnalyticsDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__analyticsDto == null) {
          throw IllegalArgumentException("Argument \"analyticsDto\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"analyticsDto\" is missing and does not have an android:defaultValue")
      }
      val __containerSlug : String?
      if (bundle.containsKey("containerSlug")) {
        __containerSlug = bundle.getString("containerSlug")
        if (__containerSlug == null) {
          throw IllegalArgumentException("Argument \"containerSlug\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"containerSlug\" is missing and does not have an android:defaultValue")
      }
      return VideoDetailsFragmentArgs(__slug, __videoTitle, __analyticsDto, __containerSlug)
    }
  }
}
