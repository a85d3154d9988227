package provider

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum

/**
 * The home feed of a family, as the server lays it out for a signed-in or a guest user.
 */
interface HomeFeedProvider {

    suspend fun fetchHomeFeed(isAuthenticated: Boolean, familyType: FamilyTypeEnum): CommonResult<FeedDto>
}
