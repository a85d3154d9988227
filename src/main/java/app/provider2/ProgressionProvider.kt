/*
 * Implements the progression source contract by calling the progression body API and mapping the
 * bodies it returns into DTOs. Each public method switches to the IO dispatcher, delegates to a
 * private helper, and turns any thrown Exception into an error result. The helpers always return
 * success: single lookups carry null data when the response or its data is null, and the batch
 * lookup carries an empty list.
 */
package app.provider2

import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.progression.dto.CurrentEntityDto
import com.sydarix.qub.common.progression.dto.ProgressionDto
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mapper.CurrentEntityMapper
import mapper.ProgressionMapper
import progression.ProgressionSource
import app.progression.ProgressionBodyApi

class ProgressionProvider(
    private val progressionService: ProgressionBodyApi,
) : ProgressionSource {

    private suspend fun getCurrentContentById(parentId: String): CommonResult<CurrentEntityDto> {
        val result = progressionService.getCurrentEntity(parentId)
        return CommonResult.success(
            data = result?.data?.let { body -> CurrentEntityMapper.toCurrentEntityDto(body) },
        )
    }

    private suspend fun getProgressionByIdsResult(contentIds: List<String>): CommonResult<List<ProgressionDto>> {
        val response = progressionService.getProgressionBodies(contentIds)
        val progressionBodies = response?.data
        // A null response and a null data list both become success with an empty list, so callers
        // see them the same as a batch with no progressions.
        return CommonResult.success(
            data = progressionBodies?.map { progressionBody ->
                ProgressionMapper.toProgressionDto(progressionBody)
            } ?: emptyList(),
        )
    }

    private suspend fun getProgressionResult(contentId: String): CommonResult<ProgressionDto> {
        val response = progressionService.getProgressionBody(contentId)
        return CommonResult.success(
            data = response?.data?.let { progressionBody ->
                ProgressionMapper.toProgressionDto(progressionBody)
            },
        )
    }

    override suspend fun getProgression(contentId: String): CommonResult<ProgressionDto> =
        withContext(context = Dispatchers.IO) {
            // Any Exception from the request or from mapping, including a cancellation exception,
            // comes back as an error result instead of propagating to the caller.
            try {
                getProgressionResult(contentId = contentId)
            } catch (ex: Exception) {
                CommonResult.error(ex = ex)
            }
        }

    override suspend fun getContentForUserProgressionByParentId(parentId: String): CommonResult<CurrentEntityDto> =
        withContext(context = Dispatchers.IO) {
            try {
                getCurrentContentById(parentId = parentId)
            } catch (ex: Exception) {
                CommonResult.error(ex = ex)
            }
        }

    override suspend fun getProgressionByIds(contentIds: List<String>): CommonResult<List<ProgressionDto>> =
        withContext(context = Dispatchers.IO) {
            try {
                getProgressionByIdsResult(contentIds = contentIds)
            } catch (ex: Exception) {
                CommonResult.error(ex = ex)
            }
        }
}
