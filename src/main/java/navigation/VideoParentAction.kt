/*
 * Turns a video parent into a NAVIGATE step. Its route gets the slug, the title, and
 * content-sourced analytics keyed on the parent alias, the same three values the factory puts into
 * its arguments.
 */
package navigation

import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.toolbox.VideoParentDirections
import com.sydarix.qub.toolbox.multicontent.navigation.StepType
import androidx.navigation.NavDirections

class VideoParentAction(private val dto: VideoParentDto, private val factory: ContentActionFactory): StepData {
    override fun getAction(): StepArguments = factory.toVideoParentTarget(dto)
    override fun getType(): StepType = StepType.NAVIGATE
    override fun getDestination(): NavDirections = VideoParentDirections.create(
        dto.slug,
        dto.title,
        AnalyticsDto(TrackingSourceType.SOURCE_TYPE_CONTENT.value, dto.parentAlias)
    )
}
