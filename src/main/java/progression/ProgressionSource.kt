package progression

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.progression.dto.CurrentEntityDto
import com.sydarix.qub.common.progression.dto.ProgressionDto

/**
 * The user's progress in contents, and the entity to resume inside a parent.
 */
interface ProgressionSource {
    suspend fun getProgression(contentId: String): CommonResult<ProgressionDto>
    suspend fun getProgressionByIds(contentIds: List<String>): CommonResult<List<ProgressionDto>>
    suspend fun getContentForUserProgressionByParentId(parentId: String): CommonResult<CurrentEntityDto>
}
