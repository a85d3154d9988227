package usecase

import android.net.Uri
import app.deeplink2.DeepLinkResult

/**
 * Resolves a deep link URI, given the app's schemes and the web and Branch hosts it accepts, into
 * a [DeepLinkResult], or null when the link leads nowhere.
 */
interface GetDeepLinkUseCase {
    suspend fun getDeepLink(
        uri: Uri,
        schemes: List<String>,
        webDeepLinkFilterUrls: List<String>,
        branchDeepLinkFilterUrls: List<String>,
    ): DeepLinkResult?
}
