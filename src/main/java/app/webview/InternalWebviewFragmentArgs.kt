/*
 * Navigation arguments for the internal webview screen, rebuilt from a Bundle by fromBundle. url
 * is required, while title and useWebviewTitle fall back to null and false when their keys are
 * absent.
 */
package app.webview

import android.os.Bundle
import androidx.navigation.NavArgs

data class InternalWebviewFragmentArgs(
    val url: String,
    val title:String? = null,
    val useWebviewTitle: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): InternalWebviewFragmentArgs {
            // Sets the class loader on the bundle before any values are read from it.
            bundle.setClassLoader(InternalWebviewFragmentArgs::class.java.classLoader)
            val __url : String?
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            // A "title" key that is present but holds null still gives null.
            val __title : String? = if (bundle.containsKey("title")){
                bundle.getString("title")
            }else {
               null
            }

            val __useWebviewTitle :  Boolean = if (bundle.containsKey("useWebviewTitle")) {
                bundle.getBoolean("useWebviewTitle")
            }else{
                false
            }
            // The !! cannot throw, because both null cases for url have already thrown above.
            return InternalWebviewFragmentArgs(__url!!, __title, __useWebviewTitle)
        }
    }
}
