package handler

import android.net.Uri
import app.config3.RemoteConfigSource
import app.deeplink2.DeepLinkFilter
import app.deeplink2.DeepLinkResult
import com.sydarix.qub.common.deeplink.DeepLinkType
import settings.DeepLinkSettingsSource
import usecase.GetDeepLinkUseCase

/**
 * Picks the filter for a link: a relative link, one in an app scheme, a newsletter link, then a
 * link to one of the app's web or Branch hosts. Any other web link opens in the in-app WebView
 * when its host is listed in the config, else in the browser.
 */
class DefaultDeepLinkHandler(
    private val deepLinkSettingsSource: DeepLinkSettingsSource,
    private val configService: RemoteConfigSource,
    private val qubDeepLinkFilter: DeepLinkFilter,
    private val newsletterDeepLinkFilter: DeepLinkFilter,
    private val webDeepLinkFilter: DeepLinkFilter,
    private val relativeDeepLinkFilter: DeepLinkFilter,
) : GetDeepLinkUseCase {

    override suspend fun getDeepLink(
        uri: Uri,
        schemes: List<String>,
        webDeepLinkFilterUrls: List<String>,
        branchDeepLinkFilterUrls: List<String>,
    ): DeepLinkResult? {
        val link = uri.toString()
        val newsletterUrl = deepLinkSettingsSource.newsletterUrl
        return when {
            uri.isRelative -> relativeDeepLinkFilter.resolve(uri)
            uri.scheme in schemes -> qubDeepLinkFilter.resolve(uri)
            newsletterUrl.isNotBlank() && link.startsWith(newsletterUrl) -> newsletterDeepLinkFilter.resolve(uri)
            uri.hostMatches(webDeepLinkFilterUrls + branchDeepLinkFilterUrls) -> webDeepLinkFilter.resolve(uri)
            uri.scheme == "http" || uri.scheme == "https" -> DeepLinkResult(
                type = if (uri.hostMatches(configService.hostsToDisplayInAppWebView.hosts)) DeepLinkType.WEBVIEW else DeepLinkType.CHROME,
                url = link,
            )
            else -> null
        }
    }

    private fun Uri.hostMatches(hosts: List<String>): Boolean {
        val host = host ?: return false
        return hosts.any { host.equals(it, ignoreCase = true) || host.endsWith(".$it", ignoreCase = true) }
    }
}
