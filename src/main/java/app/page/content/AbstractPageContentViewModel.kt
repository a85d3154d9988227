/*
 * A base view model that loads one page of content chosen by family, page and device type rather
 * than by slug. init hands the LiveData holders and the optional transformer to the inherited
 * bindContentLiveData, then stores the three types. getFirstResult reads those stored types, calls
 * the subclass's requestPage, and rewraps its status, data and exception with the page's next
 * value as the paging key. init must run before the first load, because the stored types are
 * lateinit.
 */
package app.page.content

import androidx.lifecycle.MutableLiveData
import app.content.uistate.ContentListUiStateMapper
import app.paging.SlugPagingSourceResult
import usecase.GetEntityDetailsWithProgressionUseCase
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.DeviceTypeEnum
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.common.media.dto.library.PageTypeEnum
import ui.state.UiState2

abstract class AbstractPageContentViewModel(
    getEntityDetailsWithProgressionUseCase: GetEntityDetailsWithProgressionUseCase,
    multiContentStateMapper: ContentListUiStateMapper,
) : BaseMultiContentViewModel(
    getEntityDetailsWithProgressionUseCase,
    multiContentStateMapper,
) {

    /**
     * These three are set only in init, so reading them before init has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var familyType: FamilyTypeEnum
    private lateinit var pageType: PageTypeEnum
    private lateinit var deviceType: DeviceTypeEnum

    /**
     * pageType and deviceType default to HOMEPAGE and MOBILE, while familyType has no default and
     * must always be given.
     */
    fun init(
        contentDtoLiveData: MutableLiveData<ContentDto?>,
        contentResponseLiveData: MutableLiveData<List<UiState2>>,
        isEmptyLiveData: MutableLiveData<Boolean>,
        contentFlow: ContentListTransformer? = null,
        familyType: FamilyTypeEnum,
        pageType: PageTypeEnum = PageTypeEnum.HOMEPAGE,
        deviceType: DeviceTypeEnum = DeviceTypeEnum.MOBILE,
    ) {
        bindContentLiveData(
            contentDtoLiveData,
            contentResponseLiveData,
            isEmptyLiveData,
            contentFlow,
            null,
        )
        this.familyType = familyType
        this.pageType = pageType
        this.deviceType = deviceType
    }

    // The page is requested by family, page and device type; slug, offset and count are not used.
    override suspend fun getFirstResult(
        slug: String,
        offset: Int?,
        count: Int?,
    ): SlugPagingSourceResult<out ContentDto> {
        val pageDtoResult = requestPage(
            familyType,
            pageType,
            deviceType,
        )

        val commonResult = CommonResult(
            pageDtoResult.status,
            pageDtoResult.data,
            pageDtoResult.exception,
        )
        // The next key comes from the page's next field, and it is null whenever the page data
        // itself is null.
        return SlugPagingSourceResult(
            commonResult,
            commonResult.data?.next,
        )
    }

    /**
     * Subclasses supply the actual fetch, and getFirstResult copies its status, data and exception
     * as they are.
     */
    abstract suspend fun requestPage(
        familyType: FamilyTypeEnum,
        pageType: PageTypeEnum,
        deviceType: DeviceTypeEnum,
    ): CommonResult<PageDto>
}
