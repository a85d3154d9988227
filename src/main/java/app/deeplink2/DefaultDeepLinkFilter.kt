/*
 * Handles query-style deep links. The link type comes from the URI's query parameters and text.
 * WEBVIEW and NATIVE_LINK results are built here from the url or id parameter, and every other
 * type goes through the base class's slug lookup. The slug parameter may hold a nested URL, whose
 * own bypassEmbargo parameter is read for the lookup and cut from the slug.
 */
package app.deeplink2

import android.net.Uri
import androidx.core.net.toUri
import com.sydarix.qub.common.deeplink.DeepLinkType
import com.sydarix.qub.common.deeplink.NativeLinkType
import app.content.api2.EntityDetailsSource
import util.removeQuotes

open class DefaultDeepLinkFilter(
    getEntityDetailsUseCase: EntityDetailsSource,
) : BaseDeepLinkFilter(getEntityDetailsUseCase) {

    /**
     * Matches from a literal ?bypassEmbargo to the end, so slug a/b?bypassEmbargo=1 becomes a/b; a
     * bypassEmbargo that follows & is left in place.
     */
    private val bypassEmbargoRegex = """\?bypassEmbargo(?<=bypassEmbargo).*$""".toRegex()

    override suspend fun resolve(uri: Uri): DeepLinkResult? = when (getDeepLinkType(uri)) {
        DeepLinkType.WEBVIEW -> buildWebviewResult(uri)
        DeepLinkType.NATIVE_LINK -> buildNativeLinkResult(uri)
        else -> super.resolve(uri)
    }

    /**
     * Extracts the bypassEmbargo query param from the nested slug URL parameter.
     */
    override suspend fun getBypassEmbargo(uri: Uri) = uri.getQueryParameter("slug")
        ?.toUri()
        ?.getQueryParameter("bypassEmbargo")

    /**
     * Extracts the slug query param, strips any embedded bypassEmbargo fragment.
     */
    override suspend fun getSlug(uri: Uri): String? = uri.getQueryParameter("slug")
        ?.replace(bypassEmbargoRegex, "")

    override fun getDeepLinkType(uri: Uri): DeepLinkType = when {
        // Checks run in order, so an audio or track parameter wins over the path text. For
        // example, link?slug=x&audio=y gives NAVIGATE_AND_PLAY.
        hasAudioParam(uri) -> DeepLinkType.NAVIGATE_AND_PLAY
        "play?slug" in uri.toString() -> DeepLinkType.PLAY
        "link?slug" in uri.toString() -> DeepLinkType.NAVIGATE
        "link?url" in uri.toString() -> DeepLinkType.WEBVIEW
        "nativelink?id" in uri.toString() -> DeepLinkType.NATIVE_LINK
        else -> DeepLinkType.NAVIGATE
    }

    // region specialized builders

    private fun buildNativeLinkResult(uri: Uri): DeepLinkResult? {
        // Only the ids connect and register, after removeQuotes, produce a result.
        val type = when (uri.getQueryParameter("id")?.removeQuotes()) {
            "connect" -> NativeLinkType.CONNECT
            "register" -> NativeLinkType.REGISTER
            else -> null
        } ?: return null
        return DeepLinkResult(type = DeepLinkType.NATIVE_LINK, nativeLinkType = type)
    }

    private fun buildWebviewResult(uri: Uri): DeepLinkResult? {
        val url = uri.getQueryParameter("url")?.removeQuotes() ?: return null
        return DeepLinkResult(type = DeepLinkType.WEBVIEW, url = url)
    }

    // endregion

    companion object
}
