package mapper

import app.mapping.toVideoDto
import com.sydarix.qub.common.progression.CurrentEntityBody
import com.sydarix.qub.common.progression.dto.CurrentEntityDto

object CurrentEntityMapper {

    fun toCurrentEntityDto(currentEntityBody: CurrentEntityBody): CurrentEntityDto = CurrentEntityDto(
        label = currentEntityBody.label,
        progress = currentEntityBody.progress,
        video = currentEntityBody.video.toVideoDto(),
    )
}
