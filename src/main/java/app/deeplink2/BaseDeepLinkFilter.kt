/*
 * Turns a deep link URI into a DeepLinkResult by looking up content through an entity-details
 * source. resolve gets the slug, link type and optional bypassEmbargo value from subclasses,
 * fetches the entity by slug, and passes its data to buildDeepLink only when the status is SUCCESS
 * and the data is non-null. For NAVIGATE_AND_PLAY, a second lookup keyed by a URI query parameter
 * supplies the item to play. A failed lookup or an unsupported type yields null.
 */
package app.deeplink2

import android.net.Uri
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.EntityDetailsParams
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.deeplink.DeepLinkType
import com.sydarix.qub.common.media.dto.AudioDto
import com.sydarix.qub.common.media.dto.AudioStreamDto
import com.sydarix.qub.common.media.dto.MediaItem2
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import app.content.api2.EntityDetailsSource

abstract class BaseDeepLinkFilter(
    private val getEntityDetailsUseCase: EntityDetailsSource,
) : DeepLinkFilter {

    override suspend fun resolve(uri: Uri): DeepLinkResult? {
        val slug = getSlug(uri)
        val bypassEmbargo = getBypassEmbargo(uri)
        // A null slug makes fetchEntity return null without calling the source, so resolve returns
        // null.
        val content = fetchEntity(slug, bypassEmbargo)
        if (content?.status == Status.SUCCESS) {
            val data = content.data
            if (data != null) {
                return buildDeepLink(getDeepLinkType(uri), data, uri, bypassEmbargo)
            }
        }
        return null
    }

    // region extension points

    abstract suspend fun getSlug(uri: Uri): String?
    abstract fun getDeepLinkType(uri: Uri): DeepLinkType

    open suspend fun getBypassEmbargo(uri: Uri): String? = null

    fun hasAudioParam(uri: Uri): Boolean =
        uri.getQueryParameter("track") != null || uri.getQueryParameter("audio") != null

    // endregion

    suspend fun buildDeepLink(
        deepLinkType: DeepLinkType,
        contentDto: ContentDto,
        uri: Uri,
        bypassEmbargo: String?,
    ): DeepLinkResult? = when (deepLinkType) {
        DeepLinkType.NAVIGATE -> DeepLinkResult(
            navigateDto = contentDto,
            type = DeepLinkType.NAVIGATE,
            bypassEmbargo = bypassEmbargo,
        )
        // Content that is neither AudioDto nor AudioStreamDto still gives a PLAY result, with an
        // empty play list.
        DeepLinkType.PLAY -> DeepLinkResult(
            playDto = when (contentDto) {
                is AudioDto -> listOf(contentDto)
                is AudioStreamDto -> listOf(contentDto)
                else -> emptyList()
            },
            type = DeepLinkType.PLAY,
        )
        DeepLinkType.NAVIGATE_AND_PLAY -> {
            // Only AUDIO_SHOW content maps to a parameter name. For example, an audio show with
            // ?audio=x looks up x, and any other typology returns null at once.
            val typology = getTypologyName(contentDto) ?: return null
            val playResponse = fetchEntityByQuery(uri, typology)
            if (playResponse != null && playResponse.status == Status.SUCCESS) {
                playResponse.toDeepLinkResult(contentDto)
            } else {
                null
            }
        }
        else -> null
    }

    private suspend fun fetchEntity(slug: String?, bypassEmbargo: String?): CommonResult<ContentDto>? {
        if (slug == null) return null
        return getEntityDetailsUseCase.getEntityDetails(
            EntityDetailsParams(
                slug = slug,
                bypassEmbargo = bypassEmbargo
            )
        )
    }

    private fun getTypologyName(contentDto: ContentDto): String? =
        when (contentDto.typology) {
            TypologyEnum.AUDIO_SHOW -> "audio"
            else -> null
        }

    private suspend fun fetchEntityByQuery(
        uri: Uri,
        query: String,
    ): CommonResult<ContentDto>? {
        // The lookup uses only the named query parameter's value, with no slug or bypassEmbargo; a
        // missing parameter passes null.
        return getEntityDetailsUseCase.getEntityDetails(
            EntityDetailsParams(
                queryParam = uri.getQueryParameter(query)
            )
        )
    }

    /**
     * Keeps the first lookup's content for navigation and uses this lookup's data as the single
     * item to play; data that is not a MediaItem2 gives null.
     */
    private fun CommonResult<ContentDto>.toDeepLinkResult(contentDto: ContentDto) =
        when (val result = this.data) {
            is MediaItem2 -> DeepLinkResult(
                navigateDto = contentDto,
                type = DeepLinkType.NAVIGATE_AND_PLAY,
                playDto = listOf(result),
            )
            else -> null
        }

    companion object
}
