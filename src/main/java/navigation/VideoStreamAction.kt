/*
 * Turns a video stream into a NAVIGATE step. Unlike the video and video parent steps, it carries
 * no title: both the route and the factory's arguments hold only the slug and analytics keyed on
 * the parent alias.
 */
package navigation

import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.toolbox.VideoStreamDirections
import com.sydarix.qub.toolbox.multicontent.navigation.StepType
import androidx.navigation.NavDirections

class VideoStreamAction(private val dto: VideoStreamDto, private val factory: ContentActionFactory): StepData {
    override fun getAction(): StepArguments = factory.toVideoStreamTarget(dto)
    override fun getType(): StepType = StepType.NAVIGATE
    override fun getDestination(): NavDirections = VideoStreamDirections.create(
        dto.slug,
        AnalyticsDto(TrackingSourceType.SOURCE_TYPE_CONTENT.value, dto.parentAlias)
    )
}
