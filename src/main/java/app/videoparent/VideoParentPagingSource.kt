/*
 * Loads a video parent's details through IxteViaViewModel and then enriches the parent's
 * associatedEntities list in place. Both load paths call super first. When the flag for the
 * content typology is on, they fetch the current season's details and copy its associated entities
 * and next onto the parent. They then append related entities that are lazy-loaded on this class's
 * coroutine scope. getFirstResult can also prepend related content lists and the season's episode
 * lists, and setSeasonId must be called before a load to change which season these steps use.
 */
package app.videoparent

import app.content.uistate.ContentListUiStateMapper
import app.feature.FeatureChecker
import app.features.ContentFromSeasonFeature
import app.lazyload.ContentLazyLoader
import logging.Logger
import app.ixtevia.IxteViaViewModel
import app.paging.SlugPagingSourceResult
import usecase.GetEntityDetailsWithProgressionUseCase
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoSeasonDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The details use case goes both to IxteViaViewModel and to this class, which reuses it to fetch
 * the current season by slug.
 */
class VideoParentPagingSource(
    private val getEntityDetailsWithProgressionUseCase: GetEntityDetailsWithProgressionUseCase,
    private val lazyLoadContentUseCase: ContentLazyLoader,
    private val featureFlagService: FeatureChecker,
    multiContentStateMapper: ContentListUiStateMapper,
) : IxteViaViewModel<VideoParentDto>(getEntityDetailsWithProgressionUseCase, multiContentStateMapper) {

    /**
     * SupervisorJob keeps one failed child from cancelling the scope or its siblings, and
     * ExceptionLogger is keyed as a CoroutineExceptionHandler so uncaught failures are logged
     * instead of rethrown.
     */
    private val scope = CoroutineScope(
        Dispatchers.Default + SupervisorJob() + ExceptionLogger(CoroutineExceptionHandler)
    )

    /**
     * A null typology counts as disabled; otherwise the flag is checked per typology through
     * ContentFromSeasonFeature.
     */
    private fun isTypologyEnabled(typology: TypologyEnum?): Boolean =
        typology?.let { featureFlagService.isFeatureEnabled(ContentFromSeasonFeature(it)) } ?: false

    /**
     * Null selects the first season in findCurrentSeason; only setSeasonId changes it.
     */
    private var seasonId: String? = null

    /**
     * Returns early with no changes when no current season or slug exists. Season entities replace
     * the parent's only when non-empty, but next is always overwritten, so a failed season fetch
     * leaves associatedEntities alone and sets next to null.
     */
    private suspend fun computeResultWithAssociatedEntitiesFromCurrentSeason(result: SlugPagingSourceResult<out ContentDto?>) {
        val id = findCurrentSeason(result)?.slug ?: return

        val currentSeason: CommonResult<VideoSeasonDto>? = getEntityDetailsWithProgressionUseCase.execute(id)
        currentSeason?.data?.associatedEntities?.run {
            if (isNotEmpty()) {
                result.commonResult.data?.associatedEntities = this
            }
        }

        result.commonResult.data?.next = currentSeason?.data?.next
    }

    // The selected season when a season id was set, otherwise the first season
    private fun findCurrentSeason(result: SlugPagingSourceResult<out ContentDto?>): VideoSeasonDto? {
        // An id that matches no season gives null, not the first season, and a matching entry that
        // is not a VideoSeasonDto is dropped by the cast.
        return (result.commonResult.data as? VideoParentDto)
            ?.seasons
            ?.contents
            ?.let {
                when {
                    it.isNotEmpty() -> if (seasonId != null) it.firstOrNull { entity -> entity.id == seasonId } else it.firstOrNull()
                    else -> null
                }
            } as? VideoSeasonDto
    }

    /**
     * Related content lists come first, then the current season's episode lists, and both go ahead
     * of existing entries: existing [A], related [R], episodes [E1, E2] become [R, E1, E2, A].
     */
    private fun addSeasonAndRelatedEntities(result: SlugPagingSourceResult<out ContentDto?>) {
        val videoParent = result.commonResult.data as? VideoParentDto
        val videoSeason = findCurrentSeason(result)
        val newItems = arrayListOf<ContentListDto>().also { items ->
            videoParent?.run {
                addRelatedContents(videoParent.relatedContents, items)
                addEpisodesLists(videoSeason, items)
            }
        }

        // With nothing new, associatedEntities keeps its current list instance.
        if (newItems.isNotEmpty()) {
            val associatedContentsFromApi = result.commonResult.data?.associatedEntities?.toMutableList() ?: mutableListOf()
            associatedContentsFromApi.addAll(0, newItems)
            result.commonResult.data?.associatedEntities = associatedContentsFromApi.toList()
        }
    }

    /**
     * Lazy-loaded related entities are appended after the existing associated entities, and a null
     * load result adds nothing; the DTO is changed in place.
     */
    private suspend fun addRelatedEntities(videoParentDto: VideoParentDto) {
        val associatedContentsFromApi = videoParentDto.associatedEntities.toMutableList()
        val relatedContents = lazyLoadContentUseCase.loadContent(videoParentDto.relatedEntities, scope)
        associatedContentsFromApi.addAll(relatedContents.orEmpty())
        videoParentDto.associatedEntities = associatedContentsFromApi
    }

    /**
     * Only entries that are themselves ContentListDto are kept; a null argument or null contents
     * gives an empty list.
     */
    private fun filterContentLists(relatedContents: ContentListDto?): List<ContentListDto> =
        relatedContents?.contents?.filterIsInstance<ContentListDto>() ?: arrayListOf()

    private fun addRelatedContents(relatedContents: ContentListDto?, items: ArrayList<ContentListDto>) {
        // relatedEnabled is inherited; when it is false, no related lists are added.
        if (relatedEnabled && relatedContents != null) {
            items.addAll(filterContentLists(relatedContents))
        }
    }

    private fun addEpisodesLists(videoSeason: VideoSeasonDto?, items: ArrayList<ContentListDto>) {
        videoSeason?.run {
            items.addAll(this.episodesLists.orEmpty())
        }
    }

    /**
     * Season enrichment runs before the lazy-loaded related entities, so those always end up after
     * the season's entities.
     */
    override suspend fun getEntityDetails(
        slug: String,
        offset: Int?,
        count: Int?,
    ): SlugPagingSourceResult<out ContentDto?> {
        val result = super.getEntityDetails(
            slug = slug,
            offset = offset,
            count = count,
        )

        if (isTypologyEnabled(result.commonResult.data?.typology)) {
            computeResultWithAssociatedEntitiesFromCurrentSeason(result)
        }

        (result.commonResult.data as? VideoParentDto)?.run { addRelatedEntities(this) }

        return result
    }

    private var shouldAssociateEntities = false

    override suspend fun getFirstResult(
        slug: String,
        offset: Int?,
        count: Int?
    ): SlugPagingSourceResult<out ContentDto?> {
        val result = super.getFirstResult(
            slug = slug,
            offset = offset,
            count = count,
        )

        // The hard cast requires the data to be null or a VideoParentDto; any other type throws
        // ClassCastException here.
        if (isTypologyEnabled((result.commonResult.data as VideoParentDto?)?.typology)) {
            computeResultWithAssociatedEntitiesFromCurrentSeason(result)
        }

        // Runs after season enrichment, so prepended lists land before the season's entities, and
        // the lazy-loaded related entities are appended last.
        if (shouldAssociateEntities) {
            addSeasonAndRelatedEntities(result)
        }

        (result.commonResult.data as VideoParentDto?)?.run { addRelatedEntities(this) }
        return result
    }

    /**
     * Only stores the id; nothing reloads, so it affects the next getEntityDetails or
     * getFirstResult call.
     */
    fun setSeasonId(id: String) {
        this.seasonId = id
    }

    class ExceptionLogger(key: CoroutineContext.Key<*>) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        /**
         * Logs the exception text at debug level and does not rethrow it, so the failure ends with
         * the coroutine that raised it.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Logger.d(exception.toString())
        }
    }
}
