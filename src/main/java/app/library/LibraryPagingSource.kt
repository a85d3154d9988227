/*
 * Pages library content from the repository by page number. The owner and media-type filters sit
 * in mutable fields that fetchPage reads on each call, so bindLiveData should run before the first
 * load; otherwise ALL and null media types are sent.
 */
package app.library

import androidx.lifecycle.MutableLiveData
import app.content2.ContentRepository
import app.paging.PageNumberPagingSource
import app.prefs.SettingsStore
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.ContentOwnerEnum
import com.sydarix.qub.common.media.dto.SectionFilterEnum
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.MediaTypeEnum

class LibraryPagingSource(
    private val fetchLibraryContentUseCase: ContentRepository,
    propertiesService: SettingsStore
) : PageNumberPagingSource<ContentDto>() {

    private var mediaTypes: List<MediaTypeEnum>? = null
    private var contentOwner: ContentOwnerEnum = ContentOwnerEnum.ALL
    /**
     * Read once at construction, so a later change to the saved filter does not affect this
     * instance; ALL is passed as the default value, and ALL never equals DOWNLOADS.
     */
    private val downloadsOnly: Boolean =
        propertiesService.getStringOrNull(
            "LIBRARY_SAVED_FILTER",
            SectionFilterEnum.ALL.value
        ) ==
                SectionFilterEnum.DOWNLOADS.value

    // No further pages are requested while the downloads filter is saved
    override fun computeNextPageNumber(
        data: List<ContentDto>?,
        nextPageNumber: Int
    ): Int? {
        if (downloadsOnly)
            return null
        return super.computeNextPageNumber(data, nextPageNumber)
    }

    override suspend fun fetchPage(
        nextPageNumber: Int,
        pageSize: Int
    ): CommonResult<List<ContentDto>> {
        val contentDtoCommonResult = fetchLibraryContentUseCase.fetchContents(
            contentOwner, mediaTypes, pageSize, nextPageNumber
        )
        // Copies status, data and exception into a new CommonResult typed as List<ContentDto>, the
        // type the base class expects.
        return CommonResult(
            contentDtoCommonResult.status,
            contentDtoCommonResult.data,
            contentDtoCommonResult.exception
        )
    }

    fun bindLiveData(
        contentResponseLiveData: MutableLiveData<List<ContentDto>>,
        isEmptyLiveData: MutableLiveData<Boolean>,
        owner: ContentOwnerEnum,
        mediaTypes: List<MediaTypeEnum>?
    ) {
        // Attaches the LiveData first, then stores the owner and media types for fetchPage to use.
        super.attachLiveData(contentResponseLiveData, isEmptyLiveData)
        this.contentOwner = owner
        this.mediaTypes = mediaTypes
    }
}
