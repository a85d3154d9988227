package webview.nav

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The argument of the web view a deep link falls back to when the slug service cannot resolve its
 * address: that address, loaded as is.
 */
data class WebviewSlugServiceFallbackFragmentArgs(
    val url: String
) : NavArgs {

    companion object {
        /**
         * Throws IllegalArgumentException when "url" is absent or null.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebviewSlugServiceFallbackFragmentArgs {
            bundle.setClassLoader(WebviewSlugServiceFallbackFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("url")) {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            val url = bundle.getString("url")
                ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
            return WebviewSlugServiceFallbackFragmentArgs(url)
        }
    }
}
