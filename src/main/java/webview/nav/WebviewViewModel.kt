package webview.nav

import android.net.Uri
import androidx.lifecycle.ViewModel
import app.config3.RemoteConfigSource

/**
 * What the web view screens take from the configuration: the marker that tells a page it is shown
 * in the app, and the HTTP authentication of the app's web pages.
 */
class WebviewViewModel(
    private val remoteConfigFetcher: RemoteConfigSource
) : ViewModel() {

    /**
     * The page's address with the configured native web view parameter set to true, as the
     * connection pages get it; unchanged when the configuration names no such parameter.
     */
    fun withWebviewParams(url: String): String {
        val param = remoteConfigFetcher.cacheConfig.nativeWebviewQueryParam
        if (param.isBlank()) return url
        return Uri.parse(url).buildUpon().appendQueryParameter(param, true.toString()).build().toString()
    }

    /**
     * The user and password of the configuration's web authentication (its entry); both empty when
     * it has none.
     */
    fun getWebviewUrls(): Pair<String, String> =
        remoteConfigFetcher.appConfig.webAuth.entries.firstOrNull()?.toPair() ?: Pair("", "")
}
