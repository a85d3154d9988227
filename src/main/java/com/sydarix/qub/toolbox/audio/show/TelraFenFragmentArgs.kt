/*
 * Holds the three required navigation arguments of the audio show screen in typed form. The
 * fragment calls fromBundle on its arguments each time it needs one of them. fromBundle checks the
 * arguments in order: slug, then title, then analytics data. It stops at the first missing or null
 * value by throwing.
 */
package com.sydarix.qub.toolbox.audio.show

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.sydarix.qub.common.media.dto.AnalyticsDto
import java.io.Serializable

data class TelraFenFragmentArgs(
  val slug: String,
  val telraFenTitle: String,
  val analyticsDto: AnalyticsDto
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TelraFenFragmentArgs {
      // Set before any reads so that a Parcelable AnalyticsDto can be unmarshalled with this app's
      // classes.
      bundle.classLoader = TelraFenFragmentArgs::class.java.classLoader
      // A missing key and a present but null value each throw IllegalArgumentException. An empty
      // string is accepted.
      val `__slug` : String?
      if (bundle.containsKey("slug")) {
        `__slug` = bundle.getString("slug")
        if (`__slug` == null) {
          throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue")
      }
      val `__telraFenTitle` : String?
      if (bundle.containsKey("telraFenTitle")) {
        `__telraFenTitle` = bundle.getString("telraFenTitle")
        if (`__telraFenTitle` == null) {
          throw IllegalArgumentException("Argument \"telraFenTitle\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"telraFenTitle\" is missing and does not have an android:defaultValue")
      }
      val `__analyticsDto` : AnalyticsDto?
      if (bundle.containsKey("analyticsDto")) {
        // The type is checked at runtime. The value is then fetched with the untyped bundle.get
        // and cast, so a wrong stored type fails at the cast.
        if (Parcelable::class.java.isAssignableFrom(AnalyticsDto::class.java) ||
            Serializable::class.java.isAssignableFrom(AnalyticsDto::class.java)) {
          `__analyticsDto` = bundle.get("analyticsDto") as AnalyticsDto?
        } else {
          throw UnsupportedOperationException(AnalyticsDto::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (`__analyticsDto` == null) {
          throw IllegalArgumentException("Argument \"analyticsDto\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"analyticsDto\" is missing and does not have an android:defaultValue")
      }
      // Reached only when all three values are present and non-null.
      return TelraFenFragmentArgs(`__slug`, `__telraFenTitle`, `__analyticsDto`)
    }
  }
}
