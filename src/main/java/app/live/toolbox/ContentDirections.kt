/*
 * Builds a navigation action from a slug and an optional AnalyticsDto by delegating to
 * VideoStreamDirections.create.
 */
package app.live.toolbox

import androidx.navigation.NavDirections
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.toolbox.VideoStreamDirections

abstract class ContentDirections {
    companion object {
        fun toAnalytics(slug: String, analyticsDto: AnalyticsDto?): NavDirections =
            VideoStreamDirections.create(slug, analyticsDto)
    }
}
