/*
 * Adapts ProgressionProvider to CurrentEntitySource by fetching the current entity for a parent id
 * with a single suspend call.
 */
package progression

import app.progression.CurrentEntitySource
import app.provider2.ProgressionProvider
import com.sydarix.qub.common.CommonResult
import com.sydarix.qub.common.progression.dto.CurrentEntityDto

class CurrentEntityFetcher(private val progressionProvider: ProgressionProvider) : CurrentEntitySource {

    override suspend fun getCurrentEntity(parentId: String): CommonResult<CurrentEntityDto>? =
        progressionProvider.getContentForUserProgressionByParentId(parentId)

}
