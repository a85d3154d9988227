package app.ui.utils

import android.net.Uri
import com.sydarix.qub.common.media.dto.SourceImageFormat
import util.roundUpToHundred

/**
 * The width is rounded by roundUpToHundred before it is added. A null or blank url yields "".
 */
fun String?.withWidthParam(width: Int): String {
    return addSizeParam(this, "width", width.roundUpToHundred().toString())
}

fun ensureWwwHost(url: String): String {
    if (url.isBlank()) {
        return ""
    }

    val uri = Uri.parse(url)
    val host = uri.host ?: ""
    var wwwImageUrl = url
    if (!host.startsWith("www.")) {
        val wwwHost = "www.$host"
        wwwImageUrl = Uri.Builder()
            .scheme(uri.scheme)
            .encodedQuery(uri.encodedQuery)
            .fragment(uri.fragment)
            .path(uri.path)
            .authority(wwwHost)
            .toString()
    }

    return wwwImageUrl
}

/**
 * When x, y, w, h and impolicy are all present, only the size is appended. Otherwise zero crop
 * values and impolicy=crop-resize come first. Example: ("p.jpg", "width", "300") gives
 * "p.jpg?x=0&y=0&w=0&h=0&impolicy=crop-resize&width=300".
 */
private fun addSizeParam(imageUrl: String?, sizeQueryParamKey: String, sizeQueryParamKeyValue: String): String {
    if (imageUrl.isNullOrBlank()) {
        return ""
    }

    val uri = Uri.parse(imageUrl)

    val x = uri.getQueryParameter("x")
    val y = uri.getQueryParameter("y")
    val w = uri.getQueryParameter("w")
    val h = uri.getQueryParameter("h")
    val impolicy = uri.getQueryParameter("impolicy")

    return if (x != null && y != null && w != null && h != null && impolicy != null) {
        // all zooming params already present

        // add size param
        imageUrl + addQueryParam(sizeQueryParamKey, sizeQueryParamKeyValue)
    } else {
        // add zooming parameters
        StringBuilder().apply {
            append(imageUrl)

            // A query is started only when the url has no parameters yet.
            val queryPrefix = if (uri.queryParameterNames.isEmpty()) "?" else "&"
            append(queryPrefix)

            // zoom params
            append("x").append("=").append(0)
            append(addQueryParam("y"))
            append(addQueryParam("w"))
            append(addQueryParam("h"))
            append(addQueryParam("impolicy", "crop-resize"))

            // add size param
            append(addQueryParam(sizeQueryParamKey, sizeQueryParamKeyValue))
        }
    }.toString()
}

private fun addQueryParam(queryParam: String, value: String = "0") = "&$queryParam=$value"

/**
 * A blank identifier gives "" whatever baseUrl is.
 */
fun buildSvgUrl(baseUrl: String, identifier: String, format: SourceImageFormat) = if (identifier.isNotBlank()) {
    "${baseUrl}/${identifier}/${format.caption()}.svg"
} else ""

/**
 * Checks whether the given URL matches one of the values of internalLinks.
 *
 * Only the scheme and host of the given URL are taken into account: the URL matches
 * when they start with one of the internal link values.
 */
fun isInternalLink(url: String, internalLinks: Map<String, String>?): Boolean {
    return try {

        if (internalLinks == null) return false

        val uri = Uri.parse(url)
        val trueUrl = Uri.Builder()
            .scheme(uri.scheme)
            .authority(uri.host)
            .build()
            .toString()

        internalLinks.values.any { website -> trueUrl.startsWith(website) }
    } catch (e: Exception) {
        false
    }
}
