package navigation

import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.TelraFenDto
import com.sydarix.qub.toolbox.TelraFenDirections
import com.sydarix.qub.toolbox.multicontent.navigation.StepType
import androidx.navigation.NavDirections

/**
 * Audio show step. The route gets the slug, the label and analytics keyed by parent alias,
 * matching toTelraFenTarget.
 */
class TelraFenAction(private val dto: TelraFenDto, private val factory: ContentActionFactory): StepData {
    override fun getAction(): StepArguments = factory.toTelraFenTarget(dto)
    override fun getType(): StepType = StepType.NAVIGATE
    override fun getDestination(): NavDirections = TelraFenDirections.actionToTelraFen(
        dto.slug,
        dto.label.orEmpty(),
        AnalyticsDto(TrackingSourceType.SOURCE_TYPE_CONTENT.value, dto.parentAlias)
    )
}
