/*
 * Turns a source reference into a NAVIGATE step. It leads to a feed when the typology is FEED and
 * to a page otherwise, the same test the factory's toSourceReferenceTarget applies.
 */
package navigation

import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.SourceReferenceDto
import com.sydarix.qub.common.media.dto.TypologyEnum
import com.sydarix.qub.toolbox.FeedNavigationDirections
import com.sydarix.qub.toolbox.PageNavDirections
import com.sydarix.qub.toolbox.multicontent.navigation.StepType
import androidx.navigation.NavDirections

class SourceReferenceAction(private val dto: SourceReferenceDto, private val factory: ContentActionFactory) : StepData {
    override fun getAction(): StepArguments = factory.toSourceReferenceTarget(dto)
    override fun getType(): StepType = StepType.NAVIGATE
    /**
     * The feed branch keys analytics on the reference's own id rather than a parent alias; the
     * page branch gets only slug and name.
     */
    override fun getDestination(): NavDirections = if (dto.typology == TypologyEnum.FEED)
        FeedNavigationDirections.actionToFeed(
            AnalyticsDto(TrackingSourceType.SOURCE_TYPE_CONTENT.value, dto.id),
            dto.slug,
            dto.name,
        )
    else
        PageNavDirections.createAction(dto.slug, dto.name)
}
