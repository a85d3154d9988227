package app.deeplink2

import android.net.Uri
import com.sydarix.qub.common.deeplink.DeepLinkType
import app.content.api2.EntityDetailsSource

/**
 * Basic filter that uses the URI without its query as the slug.
 * Resolves NAVIGATE or NAVIGATE_AND_PLAY based on query parameters.
 */
class SimpleDeepLinkFilter(
    getEntityDetailsUseCase: EntityDetailsSource,
) : BaseDeepLinkFilter(getEntityDetailsUseCase) {

    private var bypassEmbargo: String? = null

    override suspend fun getBypassEmbargo(uri: Uri) = bypassEmbargo

    override fun getDeepLinkType(uri: Uri): DeepLinkType = when {
        hasAudioParam(uri) -> DeepLinkType.NAVIGATE_AND_PLAY
        else -> DeepLinkType.NAVIGATE
    }

    override suspend fun getSlug(uri: Uri): String = uri.buildUpon().clearQuery().build().toString()

    fun setBypassEmbargo(bypassEmbargo: String?) {
        this.bypassEmbargo = bypassEmbargo
    }
}
