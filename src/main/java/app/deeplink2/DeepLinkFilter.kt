package app.deeplink2

import android.net.Uri

/**
 * Resolves a deep link URI into a [DeepLinkResult].
 * Returns null if the link cannot be resolved.
 */
interface DeepLinkFilter {
    suspend fun resolve(uri: Uri): DeepLinkResult?
}
