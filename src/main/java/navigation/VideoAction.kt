/*
 * Turns a video into a NAVIGATE step with its slug, title, parent-alias analytics and container
 * slug, the same values the factory's toVideoTarget puts in its arguments.
 */
package navigation

import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.toolbox.NavigationDirections
import com.sydarix.qub.toolbox.multicontent.navigation.StepType
import androidx.navigation.NavDirections

class VideoAction(private val dto: VideoDto, private val factory: ContentActionFactory): StepData {
    override fun getAction(): StepArguments = factory.toVideoTarget(dto)
    override fun getType(): StepType = StepType.NAVIGATE
    /**
     * A missing container slug becomes an empty string here, while the factory's arguments pass it
     * unchanged.
     */
    override fun getDestination(): NavDirections = NavigationDirections.create(
        dto.slug,
        dto.title,
        AnalyticsDto(TrackingSourceType.SOURCE_TYPE_CONTENT.value, dto.parentAlias),
        dto.containerSlug.orEmpty()
    )
}
