/*
 * Builds the navigation action to the internal webview, carrying a URL, an optional title and a
 * flag; create defaults these to null and false.
 */
package com.sydarix.qub.toolbox

import android.os.Bundle
import androidx.navigation.NavDirections
import com.nurun.tva_sports.R

abstract class InternalWebviewDirections private constructor() {
    data class ActionNavigationToInternalWebview(
        val url: String,
        val title: String?,
        val useWebviewTitle: Boolean,
    ) : NavDirections {
        override val actionId: Int = R.id.actionNavigationToInternalWebview

        /**
         * The Bundle is rebuilt on each read, and its keys must match the argument names the
         * destination reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("url", this.url)
                result.putString("title", this.title)
                result.putBoolean("useWebviewTitle", this.useWebviewTitle)
                return result
            }
    }

    companion object {
        fun create(
            url: String,
            title: String? = null,
            useWebviewTitle: Boolean = false,
        ): NavDirections = ActionNavigationToInternalWebview(
            url = url,
            title = title,
            useWebviewTitle = useWebviewTitle,
        )
    }
}
