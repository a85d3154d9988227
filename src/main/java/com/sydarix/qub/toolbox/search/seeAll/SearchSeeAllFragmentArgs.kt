/*
 * Builds the fragment's three required string arguments from a navigation Bundle. Each key must be
 * present and hold a non-null string, otherwise fromBundle throws IllegalArgumentException naming
 * that argument. The keys are checked in the order query, category, title, so only the first
 * failure is reported.
 */
package com.sydarix.qub.toolbox.search.seeAll

import android.os.Bundle
import androidx.navigation.NavArgs

data class SearchSeeAllFragmentArgs(
  val query: String,
  val category: String,
  val title: String
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SearchSeeAllFragmentArgs {
      // Sets this class's loader on the bundle before any value is read from it.
      bundle.classLoader = SearchSeeAllFragmentArgs::class.java.classLoader
      val __query : String?
      if (bundle.containsKey("query")) {
        __query = bundle.getString("query")
        // A key that is present but mapped to null is also rejected, with its own message.
        if (__query == null) {
          throw IllegalArgumentException("Argument \"query\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"query\" is missing and does not have an android:defaultValue")
      }
      val __category : String?
      if (bundle.containsKey("category")) {
        __category = bundle.getString("category")
        if (__category == null) {
          throw IllegalArgumentException("Argument \"category\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"category\" is missing and does not have an android:defaultValue")
      }
      val __title : String?
      if (bundle.containsKey("title")) {
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      return SearchSeeAllFragmentArgs(__query, __category, __title)
    }
  }
}
