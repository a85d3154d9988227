package usecase

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum

/**
 * The home feed of a family.
 */
interface HomeFeedUseCase {

    suspend fun execute(familyTypeEnum: FamilyTypeEnum): CommonResult<FeedDto>
}
