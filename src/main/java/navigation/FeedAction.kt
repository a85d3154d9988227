/*
 * Turns a feed into a NAVIGATE step. Its arguments and its route both carry the slug, the title,
 * and content-sourced analytics keyed on the feed's parent alias, so the two views agree.
 */
package navigation

import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingSourceType
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.toolbox.FeedNavigationDirections
import com.sydarix.qub.toolbox.multicontent.navigation.StepType
import androidx.navigation.NavDirections

class FeedAction(private val dto: FeedDto, private val factory: ContentActionFactory): StepData {
    override fun getAction(): StepArguments = factory.toFeedTarget(dto)
    override fun getType(): StepType = StepType.NAVIGATE
    override fun getDestination(): NavDirections = FeedNavigationDirections.actionToFeed(
        AnalyticsDto(TrackingSourceType.SOURCE_TYPE_CONTENT.value, dto.parentAlias),
        dto.slug,
        dto.title
    )

}
