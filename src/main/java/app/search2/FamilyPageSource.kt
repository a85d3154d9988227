/*
 * Declares a suspending fetch of a PageDto for one family type, given whether the user is
 * authenticated.
 */
package app.search2

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.PageDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum

interface FamilyPageSource {

    suspend fun fetchFamilyPage(
        familyTypeEnum: FamilyTypeEnum,
        isAuthenticatedUser: Boolean
    ): CommonResult<PageDto>
}
