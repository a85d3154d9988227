/*
 * Holds analytics data with a source type and an optional progression source context type.
 */
package analytics

import com.sydarix.qub.common.media.dto.AnalyticsDto

data class AnalyticsPlayerTrackingSourceInfo(
    val analyticsDto: AnalyticsDto,
    val sourceTypeProperty: String = "",
    val progressionSourceContextType: String? = ""
)
