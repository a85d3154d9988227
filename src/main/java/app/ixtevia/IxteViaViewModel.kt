/*
 * Base ViewModel for a detail item of type T that loads the first page through the entity-details
 * use case and wraps it in a CommonResult. It picks the list's colour resource by checking whether
 * the loaded item has any season with episodes or, when enabled, related content lists.
 * bindLiveData records the related-enabled flag and then binds the shared LiveData.
 */
package app.ixtevia

import androidx.lifecycle.MutableLiveData
import app.content3.IxteVia
import content.BaseSeasonDto
import app.content.uistate.ContentListUiStateMapper
import app.page.content.BaseMultiContentViewModel
import app.page.content.ContentListTransformer
import app.paging.SlugPagingSourceResult
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.media.ui.ContentListUI
import ui.state.UiState2
import com.sydarix.qub.toolbox.getAutomaticColorRes
import com.sydarix.qub.toolbox.getOrchestratedColorRes
import usecase.GetEntityDetailsWithProgressionUseCase

abstract class IxteViaViewModel<T : IxteVia>(
    private val getEntityDetailsWithProgressionUseCase: GetEntityDetailsWithProgressionUseCase,
    multiContentStateMapper: ContentListUiStateMapper,
) :
    BaseMultiContentViewModel(getEntityDetailsWithProgressionUseCase, multiContentStateMapper) {

    /**
     * False until bindLiveData sets it; while false, related contents never count toward
     * hasAnyContent.
     */
    var relatedEnabled = false
        private set

    override suspend fun getFirstResult(
        slug: String,
        offset: Int?,
        count: Int?,
    ): SlugPagingSourceResult<out ContentDto?> {
        // A null result becomes an ERROR status with null data and exception, and a null next
        // cursor, so the pager still receives a result.
        val result = getEntityDetailsWithProgressionUseCase.execute<T>(slug)
        val commonResult = CommonResult(
            result?.status ?: Status.ERROR,
            result?.data,
            result?.exception
        )
        val slugPagingSourceResult = SlugPagingSourceResult(commonResult, result?.data?.next)
        return slugPagingSourceResult
    }

    override suspend fun toContentListUi(contentListDto: ContentListDto): ContentListUI? {
        val media = contentDtoLiveData?.value as? T
        // Orchestrated colour when seasons or related contents exist, automatic colour otherwise,
        // including when no media is loaded.
        val colorRes = if (hasAnyContent(media)) {
            getOrchestratedColorRes(media)
        } else {
            getAutomaticColorRes(media)
        }
        return ContentListUI(contentListDto, colorRes)
    }

    private fun hasRelatedContents(ixteViaDto: T?): Boolean {
        if (!relatedEnabled) return false

        return ixteViaDto?.relatedContents?.contents?.filterIsInstance<ContentListDto>()?.isNotEmpty()
            ?: false
    }

    /**
     * Non-season entries are ignored; an empty season list becomes null and then false, and
     * otherwise one season with episodes is enough.
     */
    private fun hasSeasonEpisodes(ixteViaDto: T?): Boolean {
        return ixteViaDto?.seasons
            ?.contents
            ?.filterIsInstance<BaseSeasonDto>()
            ?.takeIf { it.isNotEmpty() }
            ?.any { it.hasEpisodes() }
            ?: false
    }

    private fun hasAnyContent(ixteViaDto: T?): Boolean {
        return hasSeasonEpisodes(ixteViaDto) || hasRelatedContents(ixteViaDto)
    }

    fun bindLiveData(
        contentDtoLiveData: MutableLiveData<ContentDto?>,
        contentResponseLiveData: MutableLiveData<List<UiState2>>,
        isEmptyLiveData: MutableLiveData<Boolean>,
        contentSource: ContentListTransformer?,
        title: String?,
        relatedEnabled: Boolean,
    ) {
        // Stored before binding, so the flag is in place before the shared LiveData is bound.
        this.relatedEnabled = relatedEnabled
        super.bindContentLiveData(
            contentDtoLiveData,
            contentResponseLiveData,
            isEmptyLiveData,
            contentSource,
            title
        )
    }
}
