package app.content.api2

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * Each check accepts a null content and may return a null result, so callers handle both cases.
 * getFavoriteStates keys its map by ContentDto, so lookups rely on ContentDto equality.
 */
interface ContentStatusSource {

    /*
     * Check if the content is a favorite
     *
     * @param contentDto The content to check
     *
     * @return a [CommonResult] [Boolean] response
     */
    suspend fun isFavorite(contentDto: ContentDto?): CommonResult<Boolean>?

    /*
     * Check if the content is available
     *
     * @param contentDto The content to check
     *
     * @return a [CommonResult] [Boolean] response
     */
    suspend fun isAvailable(contentDto: ContentDto?): CommonResult<Boolean>?

    /**
     * Check if multiple contents are available as favorite content.
     *
     * @param contentList The list of media contents.
     *
     * @return a [CommonResult] object with a [Map] where keys are MediaContent objects and values are
     * corresponding favorite statuses (true if favorite, false otherwise).
     */
    suspend fun getFavoriteStates(contentList: List<ContentDto>): CommonResult<Map<ContentDto, Boolean>>?
}
