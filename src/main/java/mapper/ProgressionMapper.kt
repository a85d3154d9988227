package mapper

import com.sydarix.qub.common.progression.ProgressionBody
import com.sydarix.qub.common.progression.dto.ProgressionDto

object ProgressionMapper {

    /**
     * The service keeps progress as text; text that is not a number counts as no progress.
     */
    fun toProgressionDto(progressionBody: ProgressionBody): ProgressionDto = ProgressionDto(
        pfuId = progressionBody.contentId.orEmpty(),
        progress = progressionBody.progress?.toDoubleOrNull() ?: 0.0,
    )
}
