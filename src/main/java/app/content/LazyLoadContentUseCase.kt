package app.content

import app.content3.ExtraData
import usecase.GetEntityDetailsWithProgressionUseCase
import app.lazyload.ContentLazyLoader
import app.session2.SessionRepository
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.Status
import com.sydarix.qub.common.media.dto.library.ContentListDto
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

class LazyLoadContentUseCase(
    private val getEntityDetailsWithProgressionUseCase: GetEntityDetailsWithProgressionUseCase,
    private val authenticationService: SessionRepository
) : ContentLazyLoader {

    /**
     * Load content and ignore content which did not work,
     */
    override suspend fun loadContent(
        contentToLazyLoad: List<ContentListDto>?,
        coroutineScope: CoroutineScope
    ): List<ContentListDto>? {
        // Collects the originals of failed fetches; they are removed from the result by equality.
        val contentsToRemove = mutableListOf<ContentListDto>()
        val lazyLoadedList = getLazyLoadedContentList(contentToLazyLoad, contentsToRemove, coroutineScope)

        // A null input list gives null.
        return lazyLoadedList?.toMutableList()?.apply {
            removeAll(contentsToRemove)
        }
    }

    /**
     * Get content by slug and return fetched content if call succeeded
     * or return passed content
     * Fetched content has extraData field overwritten
     */
    private suspend fun getLazyContent(
        contentList: ContentListDto,
        contentsToRemove: MutableList<ContentListDto>
    ): ContentListDto {
        // Items that are not lazy, or that are seen while the token is expired, pass through
        // unchanged and are never removed.
        return if (!contentList.isLazyLoad || authenticationService.isTokenExpired()) {
            contentList
        } else {
            // fetch content
            val fetchContentList = fetchContentList(contentList)
            // A successful call with no data falls back to the passed item.
            val content = fetchContentList?.data ?: contentList

            // if fetched, return fetched content
            // else, add to contentsToRemove and return passed content
            if (fetchContentList?.status == Status.SUCCESS) {
                // The fetched item keeps the extraData of the item it replaces.
                applyExtraData(content, contentList.extraData)
                content
            } else {
                // The original is returned so loadContent can find and remove it.
                contentsToRemove.add(contentList)
                contentList
            }
        }
    }

    /**
     * For each content in list, trigger a call to fetch details if it should be lazy loaded.
     * Content which can't be loaded for whatever reason is added to contentsToRemove.
     * Returns the list of fetched ContentListDto
     */
    private suspend fun getLazyLoadedContentList(
        contentList: List<ContentListDto>?,
        contentsToRemove: MutableList<ContentListDto>,
        coroutineScope: CoroutineScope
    ): List<ContentListDto>? {
        return contentList
            ?.map {
                // Fetches run concurrently in the caller's scope; awaitAll keeps the input order
                // and rethrows the first failure.
                coroutineScope.async {
                    getLazyContent(it, contentsToRemove)
                }
            }?.awaitAll()
    }

    private suspend fun fetchContentList(contentList: ContentListDto): CommonResult<ContentListDto>? {
        return getEntityDetailsWithProgressionUseCase.execute(contentList.slug)
    }

    /**
     * For each content in dto, overwrite extraData field
     */
    private fun applyExtraData(dto: ContentListDto, extraData: ExtraData?) {
        dto.contents.forEach {
            it.extraData = extraData
        }
    }
}
