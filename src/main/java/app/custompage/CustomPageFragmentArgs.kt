/*
 * Holds a custom page's navigation arguments and rebuilds them from a Bundle. slug and title are
 * required non-null strings, so fromBundle throws IllegalArgumentException when either key is
 * absent or holds null, while customId is optional.
 */
package app.custompage

import android.os.Bundle
import androidx.navigation.NavArgs

data class CustomPageFragmentArgs(
    val slug: String,
    val title: String,
    val customId: String?
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CustomPageFragmentArgs {
            // Sets the bundle's class loader to this class's loader before any value is read from
            // it.
            bundle.classLoader = CustomPageFragmentArgs::class.java
                .classLoader
            val __slug : String
            if (bundle.containsKey("slug")) {
                __slug = bundle.getString("slug") ?: throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue")
            }
            val __title : String
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val __customId : String?
            if (bundle.containsKey("customId")) {
                // A present key holding null also yields null, so an absent customId and an
                // explicit null end up the same.
                __customId = bundle.getString("customId")
            } else {
                __customId = null
            }
            return CustomPageFragmentArgs(__slug, __title, __customId)
        }
    }
}
