package app.deeplink2

import android.net.Uri
import app.config3.ConfigService
import com.sydarix.qub.common.deeplink.DeepLinkType
import ti.ContentProvider

/**
 * Filter for config-based deep links.
 * Gets the emitted url and decides whether to show it in a WebView or in Chrome.
 */
class ConfigDeepLinkFilter(
    private val configService: ConfigService,
    getEntityDetailsUseCase: ContentProvider,
) : BaseDeepLinkFilter(getEntityDetailsUseCase) {

    override suspend fun resolve(uri: Uri): DeepLinkResult? = DeepLinkResult(
        type = getDeepLinkType(uri),
        url = uri.toString(),
    )

    override suspend fun getSlug(uri: Uri): String = uri.toString()

    override suspend fun getBypassEmbargo(uri: Uri) = uri.getQueryParameter("bypassEmbargo")

    override fun getDeepLinkType(uri: Uri): DeepLinkType =
        if (configService.webViewConfig.hostsToDisplayInAppWebView.any { it in uri.toString() }) {
            DeepLinkType.WEBVIEW
        } else {
            DeepLinkType.CHROME
        }
}
