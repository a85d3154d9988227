/*
 * Exposes a JavaScript-callable method that hands each route change URL to a callback.
 */
package draridor

import android.webkit.JavascriptInterface

class RouteChangeBridge(private val onRouteChanged: (url: String) -> Unit) {
    @JavascriptInterface
    fun notifyRouteChange(url: String) {
        onRouteChanged(url)
    }
}
