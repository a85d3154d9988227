/*
 * Builds the navigation action to the webview slug-service fallback destination. Its only argument
 * is the URL, which is put into a new Bundle under the key url each time arguments is read.
 */
package com.sydarix.qub.toolbox

import android.os.Bundle
import androidx.navigation.NavDirections
import com.nurun.tva_sports.R

abstract class WebviewSlugServiceFallbackDirections private constructor() {
    data class ActionNavigationToWebviewSlugServiceFallback(
        val url: String,
    ) : NavDirections {
        override val actionId: Int = R.id.actionNavigationToWebviewSlugServiceFallback

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("url", this.url)
                return result
            }
    }

    companion object {
        fun create(url: String): NavDirections = ActionNavigationToWebviewSlugServiceFallback(
            url = url,
        )
    }
}
