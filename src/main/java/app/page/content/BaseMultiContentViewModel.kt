package app.page.content

import androidx.lifecycle.MutableLiveData
import app.content.uistate.ContentListUiStateMapper
import app.paging.SlugPagingSource
import app.paging.SlugPagingSourceResult
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.ContentListDto
import com.sydarix.qub.common.media.ui.ContentListUI
import usecase.GetEntityDetailsWithProgressionUseCase
import ui.state.UiState2

/**
 * Paging source of a multi-content screen: the first page is the screen's content (getFirstResult),
 * the later ones the pages its next slug names (getEntityDetails); the content lists of a page go
 * through the screen's transformer (lazy loading of their contents), then each becomes one UiState2,
 * numbered on from the previous pages.
 */
abstract class BaseMultiContentViewModel(
    private val getEntityDetailsWithProgressionUseCase: GetEntityDetailsWithProgressionUseCase,
    private val multiContentStateMapper: ContentListUiStateMapper,
) : SlugPagingSource<UiState2>() {

    protected var contentDtoLiveData: MutableLiveData<ContentDto?>? = null
    private var contentTransformer: ContentListTransformer? = null
    private var listCount = 0

    abstract suspend fun getFirstResult(slug: String, offset: Int?, count: Int?): SlugPagingSourceResult<out ContentDto?>

    open suspend fun getEntityDetails(slug: String, offset: Int?, count: Int?): SlugPagingSourceResult<out ContentDto?> =
        mapResult(getEntityDetailsWithProgressionUseCase.execute<ContentDto>(slug, count, offset))

    open suspend fun toContentListUi(contentListDto: ContentListDto): ContentListUI? = ContentListUI(contentListDto, null)

    /**
     * A null result is an ERROR with no data; the next page is the one the content names.
     */
    fun mapResult(result: CommonResult<out ContentDto?>?): SlugPagingSourceResult<out ContentDto?> =
        SlugPagingSourceResult(CommonResult(result?.status ?: Status.ERROR, result?.data, result?.exception), result?.data?.next)

    /**
     * The first page's content goes to contentDtoLiveData, the states of every page loaded so far
     * to contentResponseLiveData; contentTransformer gets each page's content lists.
     */
    fun bindContentLiveData(
        contentDtoLiveData: MutableLiveData<ContentDto?>,
        contentResponseLiveData: MutableLiveData<List<UiState2>>,
        isEmptyLiveData: MutableLiveData<Boolean>,
        contentTransformer: ContentListTransformer?,
        slug: String?,
    ) {
        this.contentDtoLiveData = contentDtoLiveData
        this.contentTransformer = contentTransformer
        attachLiveData(contentResponseLiveData, isEmptyLiveData, slug)
    }

    override suspend fun fetchPage(isFirstLoad: Boolean, slug: String, offset: Int?, count: Int?): SlugPagingSourceResult<List<UiState2>> {
        val result = if (isFirstLoad) getFirstResult(slug, offset, count) else getEntityDetails(slug, offset, count)
        val commonResult = result.commonResult
        val content = commonResult.data
        if (isFirstLoad) {
            listCount = 0
            contentDtoLiveData?.postValue(content)
        }
        val hasStickyContent = (content as? FeedDto)?.hasStickyContent ?: false
        val contentLists = content?.associatedEntities?.let { contentTransformer?.transform(it) ?: it }
        val uiStates = contentLists.orEmpty().mapNotNull { toContentListUi(it) }.map {
            multiContentStateMapper.createSingleUiState(it, listCount++, hasStickyContent = hasStickyContent)
        }
        return SlugPagingSourceResult(CommonResult(commonResult.status, uiStates, commonResult.exception), result.slug)
    }
}
