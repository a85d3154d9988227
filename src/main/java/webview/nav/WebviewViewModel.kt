package webview.nav

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import app.config3.RemoteConfigSource
import app.session2.SessionRepository

/**
 * What the web view screens take from the configuration: the marker that tells a page it is shown
 * in the app, the HTTP authentication of the app's web pages and the address of a page named by
 * slug; and the login state's changes, on which such a page is loaded again.
 */
class WebviewViewModel(
    private val remoteConfigFetcher: RemoteConfigSource,
    private val sessionRepository: SessionRepository
) : ViewModel() {

    /**
     * Fires on each change of the login state, so a page named by slug is loaded again for the
     * new session.
     */
    val reloadEvent: LiveData<Boolean> = sessionRepository.getLoginState().asLiveData()

    /**
     * The address of the web page a slug names: the slug configuration's page base with the slug
     * appended, and the native web view parameter as withWebviewParams adds it.
     */
    fun buildSlugUrl(slug: String): String {
        val pageUrl = remoteConfigFetcher.notificationConfig.pageUrl
        return withWebviewParams(Uri.parse(pageUrl).buildUpon().appendPath(slug).build().toString())
    }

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
