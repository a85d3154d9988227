package webview.nav

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The web view screen's argument: the address of the page it shows.
 */
data class WebviewFragmentArgs(
    val url: String
) : NavArgs {

    companion object {
        /**
         * Throws IllegalArgumentException when "url" is absent or null.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebviewFragmentArgs {
            bundle.setClassLoader(WebviewFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("url")) {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            val url = bundle.getString("url")
                ?: throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
            return WebviewFragmentArgs(url)
        }
    }
}
