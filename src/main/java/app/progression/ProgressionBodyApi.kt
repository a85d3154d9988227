/*
 * Suspending contract for progression bodies: reading one or several by content id, saving one,
 * and getting the current entity under a parent id. Every call returns a nullable CommonResult.
 */
package app.progression

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.progression.CurrentEntityBody
import com.sydarix.qub.common.progression.ProgressionBody

interface ProgressionBodyApi {

    suspend fun getProgressionBody(
        contentId: String
    ): CommonResult<ProgressionBody>?

    suspend fun getProgressionBodies(
        contentIds: List<String>
    ): CommonResult<List<ProgressionBody>>?

    suspend fun saveProgression(
        progression: ProgressionBody
    ): CommonResult<Boolean>?

    suspend fun getCurrentEntity(
        parentId: String
    ): CommonResult<CurrentEntityBody>?

}
