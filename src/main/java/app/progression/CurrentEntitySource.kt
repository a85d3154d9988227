package app.progression

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.progression.dto.CurrentEntityDto

/**
 * Gives the entity where the user stands inside a parent (e.g. the episode to resume in a show).
 * The result may be null when the source has nothing to tell.
 */
interface CurrentEntitySource {
    suspend fun getCurrentEntity(parentId: String): CommonResult<CurrentEntityDto>?
}
