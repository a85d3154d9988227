package app.content.api2

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * Each call accepts a null content; its result is never null.
 * getFavoriteStates keys its map by ContentDto, so lookups rely on ContentDto equality.
 */
interface ContentStatusSource {

    /*
     * Add the content to the favorites
     *
     * @param contentDto The content to add
     *
     * @return a [CommonResult] [Boolean] response
     */
    suspend fun addFavorite(contentDto: ContentDto?): CommonResult<Boolean>

    /*
     * Remove the content from the favorites
     *
     * @param contentDto The content to remove
     *
     * @return a [CommonResult] [Boolean] response
     */
    suspend fun removeFavorite(contentDto: ContentDto?): CommonResult<Boolean>

    /**
     * Check if multiple contents are available as favorite content.
     *
     * @param contentList The list of media contents.
     *
     * @return a [CommonResult] object with a [Map] where keys are MediaContent objects and values are
     * corresponding favorite statuses (true if favorite, false otherwise).
     */
    suspend fun getFavoriteStates(contentList: List<ContentDto>): CommonResult<Map<ContentDto, Boolean>>
}
