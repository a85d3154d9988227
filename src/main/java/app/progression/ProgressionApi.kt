/*
 * Suspending contract for reading progression for one content id or for a list of ids, each result
 * nullable.
 */
package app.progression

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.progression.dto.ProgressionDto

interface ProgressionApi {

    suspend fun getProgression(
        contentId: String
    ): CommonResult<ProgressionDto>?

    suspend fun getProgressions(
        contentIds: List<String>
    ): CommonResult<List<ProgressionDto>>?

}
