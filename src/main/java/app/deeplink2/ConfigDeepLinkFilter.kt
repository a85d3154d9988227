/*
 * Resolves every URI directly to a WEBVIEW or CHROME result carrying the full URI string, skipping
 * the base class's entity lookup. WEBVIEW is chosen when the URI host matches a configured host,
 * either exactly or as a subdomain, ignoring case.
 */
package app.deeplink2

import android.net.Uri
import app.config3.RemoteConfigSource
import com.sydarix.qub.common.deeplink.DeepLinkType
import app.content.api2.EntityDetailsSource

/**
 * Filter for config-based deep links.
 * Gets the emitted url and decides whether to show it in a WebView or in Chrome.
 */
class ConfigDeepLinkFilter(
    private val configService: RemoteConfigSource,
    getEntityDetailsUseCase: EntityDetailsSource,
) : BaseDeepLinkFilter(getEntityDetailsUseCase) {

    override suspend fun resolve(uri: Uri): DeepLinkResult? = DeepLinkResult(
        type = getDeepLinkType(uri),
        url = uri.toString(),
    )

    override suspend fun getSlug(uri: Uri): String = uri.toString()

    override suspend fun getBypassEmbargo(uri: Uri) = uri.getQueryParameter("bypassEmbargo")

    override fun getDeepLinkType(uri: Uri): DeepLinkType =
        if (configService.hostsToDisplayInAppWebView.hosts.any { isAllowedHost(uri.host, it) }) {
            DeepLinkType.WEBVIEW
        } else {
            DeepLinkType.CHROME
        }

    /**
     * With allowed host example.com, news.example.com and EXAMPLE.COM pass, but badexample.com
     * fails because the suffix must start with a dot.
     */
    private fun isAllowedHost(host: String?, allowed: String): Boolean =
        host != null && (host.equals(allowed, ignoreCase = true) ||
            host.endsWith(".$allowed", ignoreCase = true))
}
