package app.search3

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum

/**
 * Interface for fetching family pages by family type
 */
interface FamilyPageFetcher {
    /**
     * Fetches the page for one family type, wrapped in CommonResult.
     */
    suspend fun fetchFamilyPage(familyTypeEnum: FamilyTypeEnum): CommonResult<PageDto>
}
