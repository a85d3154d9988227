package webview.nav

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The arguments of the web view that shows the page a slug names: that slug and the screen's
 * title.
 */
data class SlugWebviewFragmentArgs(
    val slug: String,
    val title: String
) : NavArgs {

    companion object {
        /**
         * Throws IllegalArgumentException when "slug" or "title" is absent or null.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): SlugWebviewFragmentArgs {
            bundle.setClassLoader(SlugWebviewFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("slug")) {
                throw IllegalArgumentException("Required argument \"slug\" is missing and does not have an android:defaultValue")
            }
            val slug = bundle.getString("slug")
                ?: throw IllegalArgumentException("Argument \"slug\" is marked as non-null but was passed a null value.")
            if (!bundle.containsKey("title")) {
                throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
            }
            val title = bundle.getString("title")
                ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            return SlugWebviewFragmentArgs(slug, title)
        }
    }
}
