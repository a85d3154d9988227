/*
 * Implements ProgressionApi on top of ProgressionProvider. A single id goes straight through. A
 * list of ids is fetched in batches of at most 20, and the data from each later batch is merged
 * into the first batch's result.
 */
package progression

import app.progression.ProgressionApi
import app.provider2.ProgressionProvider
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.progression.dto.ProgressionDto

class GetProgressionUseCase(
    private val progressionProvider: ProgressionProvider
) : ProgressionApi {

    override suspend fun getProgression(contentId: String): CommonResult<ProgressionDto>? =
        progressionProvider.getProgression(contentId)

    override suspend fun getProgressions(contentIds: List<String>): CommonResult<List<ProgressionDto>>? {
        var result: CommonResult<List<ProgressionDto>>? = null
        // Progressions are requested chunk by chunk; later results are appended to the first one.
        contentIds.chunked(20).forEach {
            if (result == null) {
                result = progressionProvider.getProgressionByIds(it)
            } else {
                val newValuesList = progressionProvider.getProgressionByIds(it)
                // Data is merged only when both lists are ArrayLists; otherwise the later batch
                // adds nothing to result.
                val newValuesArrayList = newValuesList.data as? ArrayList<ProgressionDto>
                val currentValuesList = result?.data as? ArrayList<ProgressionDto>

                newValuesArrayList?.let {
                    currentValuesList?.addAll(it)
                }
            }
        }
        return result
    }
}
