package webviewutils

import android.webkit.WebView

object WebViewUtils {
    /**
     * Pauses what the loaded page runs (media, animations, geolocation) until the view is resumed.
     */
    @JvmStatic
    fun pause(webView: WebView) {
        webView.onPause()
    }
}
