/*
 * Holds the navigation arguments of a story screen and rebuilds them from a Bundle. fromBundle
 * requires storySlug to be present and non-null, and treats bypassEmbargo as optional.
 */
package com.sydarix.qub.toolbox.story

import android.os.Bundle
import androidx.navigation.NavArgs

data class DrariDorFragmentArgs(
  val storySlug: String,
  val bypassEmbargo: String?
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): DrariDorFragmentArgs {
      bundle.setClassLoader(DrariDorFragmentArgs::class.java.classLoader)
      val __storySlug : String?
      if (bundle.containsKey("storySlug")) {
        __storySlug = bundle.getString("storySlug")
        // A key that is present but null fails with its own message, separate from the missing-key
        // case below.
        if (__storySlug == null) {
          throw IllegalArgumentException("Argument \"storySlug\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"storySlug\" is missing and does not have an android:defaultValue")
      }
      val __bypassEmbargo : String?
      if (bundle.containsKey("bypassEmbargo")) {
        __bypassEmbargo = bundle.getString("bypassEmbargo")
      } else {
        // A missing key gives null, and so does a key stored with a null value.
        __bypassEmbargo = null
      }
      return DrariDorFragmentArgs(__storySlug, __bypassEmbargo)
    }
  }
}
