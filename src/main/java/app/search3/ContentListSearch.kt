package app.search3

import com.sydarix.qub.common.media.dto.library.ContentDto

/**
 * Search service that returns a list of ContentDto
 */
interface ContentListSearch : SearchService<List<ContentDto>> {
    /**
     * A null list and an empty list both count as empty.
     */
    override fun isEmptyResponse(response: List<ContentDto>?): Boolean {
        return response.isNullOrEmpty()
    }
}
