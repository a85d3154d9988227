/*
 * Rebuilds the video parent screen's three navigation arguments from a Bundle. It rejects the
 * bundle if any key is absent or holds null. The arguments are read one at a time under fixed
 * keys, and the first failure throws, so later keys are never checked.
 */
package com.sydarix.qub.toolbox.video.videoParent

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.sydarix.qub.common.media.dto.AnalyticsDto
import java.io.Serializable

data class VideoParentFragmentArgs(
  val slug: String,
  val videoParentTitle: String,
  val analyticsDto: AnalyticsDto
) : NavArgs {

  companion object {
    @JvmStatic
    @JvmName("fromBundle")
    fun fromBundle(bundle: Bundle): VideoParentFragmentArgs {
      // The class loader is set so that the custom AnalyticsDto type can be unmarshalled when it
      // is read below.
      bundle.setClassLoader(VideoParentFragmentArgs::class.java.classLoader)
      val __slug : String?
      if (bundle.containsKey("slug")) {
        __slug = bundle.getString("slug")
        if (__slug == null) {
          throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue")
      }
      val __videoParentTitle : String?
      if (bundle.containsKey("videoParentTitle")) {
        __videoParentTitle = bundle.getString("videoParentTitle")
        if (__videoParentTitle == null) {
          throw IllegalArgumentException("Argument \"videoParentTitle\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"videoParentTitle\" is missing and does not have an android:defaultValue")
      }
      val __analyticsDto : AnalyticsDto?
      if (bundle.containsKey("analyticsDto")) {
        // This type check runs only at run time. If AnalyticsDto is neither Parcelable nor
        // Serializable, the read is refused with UnsupportedOperationException rather than failing
        // on the cast.
        if (Parcelable::class.java.isAssignableFrom(AnalyticsDto::class.java) ||
            Serializable::class.java.isAssignableFrom(AnalyticsDto::class.java)) {
          __analyticsDto = bundle.get("analyticsDto") as AnalyticsDto?
        } else {
          throw UnsupportedOperationException(AnalyticsDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but maps to null is treated the same as a missing key, so the
        // constructor always receives non-null values.
        if (__analyticsDto == null) {
          throw IllegalArgumentException("Argument \"analyticsDto\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"analyticsDto\" is missing and does not have an android:defaultValue")
      }
      return VideoParentFragmentArgs(__slug, __videoParentTitle, __analyticsDto)
    }
  }
}
