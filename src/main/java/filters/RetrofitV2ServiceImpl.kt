package filters

import android.net.Uri
import app.config3.RemoteConfigSource
import app.content.api.ContentApi
import app.content.api2.EntityDetailsSource
import app.deeplink2.BaseDeepLinkFilter
import app.deeplink2.DeepLinkResult
import com.sydarix.qub.common.deeplink.DeepLinkType

/**
 * Filter for newsletter links: they are tracked redirects, so the link is requested first and the
 * address it ends on is looked up as an entity, by that address without its query. An address
 * that names no entity opens in the in-app WebView when its host is listed in the config, else in
 * the browser.
 */
class RetrofitV2ServiceImpl(
    private val contentApi: ContentApi,
    getEntityDetailsUseCase: EntityDetailsSource,
    private val configService: RemoteConfigSource,
) : BaseDeepLinkFilter(getEntityDetailsUseCase) {

    override suspend fun resolve(uri: Uri): DeepLinkResult? {
        val target = followRedirects(uri)
        return super.resolve(target) ?: DeepLinkResult(
            type = if (target.host?.let { host -> configService.hostsToDisplayInAppWebView.hosts.any { host.equals(it, ignoreCase = true) || host.endsWith(".$it", ignoreCase = true) } } == true) {
                DeepLinkType.WEBVIEW
            } else {
                DeepLinkType.CHROME
            },
            url = target.toString(),
        )
    }

    override suspend fun getSlug(uri: Uri): String = uri.buildUpon().clearQuery().build().toString()

    override suspend fun getBypassEmbargo(uri: Uri): String? = uri.getQueryParameter("bypassEmbargo")

    override fun getDeepLinkType(uri: Uri): DeepLinkType = when {
        hasAudioParam(uri) -> DeepLinkType.NAVIGATE_AND_PLAY
        else -> DeepLinkType.NAVIGATE
    }

    /**
     * The address the link's redirects end on; the link itself when the request fails.
     */
    private suspend fun followRedirects(uri: Uri): Uri = try {
        Uri.parse(contentApi.fetchUrl(uri.toString()).raw().request.url.toString())
    } catch (e: Exception) {
        uri
    }
}
