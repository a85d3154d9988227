package analytics

import com.sydarix.qub.common.analytics.EventType
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.ChannelDetailsDto
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.common.media.dto.TelraFenDto
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoParentDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum

/**
 * The app's typed analytics events (screens, details, player, library); AnalyticsTrackerImpl
 * turns each into an event of the AnalyticsService.
 */
interface AnalyticsEventService {

    fun trackContentDownload(contentDto: ContentDto)

    fun trackContentScreen(contentFamily: String?, contentDto: ContentDto)

    fun trackRadioShow(dto: TelraFenDto)

    fun removeFromFavorites(storyDto: StoryDto)

    fun addToFavorites(storyDto: StoryDto)

    fun trackLiveTv(dto: VideoStreamDto)

    fun trackFamilySchedule(familyType: FamilyTypeEnum)

    fun trackLogin()

    fun trackFollowSource(contentDto: ContentDto)

    fun trackPlayerAdStarted()

    fun trackVideoDetailsView(videoDto: VideoDto, analyticsDto: AnalyticsDto)

    fun trackVideoDetails(videoParentDto: VideoParentDto, analyticsDto: AnalyticsDto)

    fun trackPlayerAdEnded()

    fun trackLiveVideoDetails(videoStreamDto: VideoStreamDto, analyticsDto: AnalyticsDto)

    fun trackPlayerAdClicked()

    fun trackFamilyHome(familyType: FamilyTypeEnum, dto: ContentDto?)

    fun trackReplay()

    fun trackSearch()

    fun trackVideoPlaying(videoStreamDto: VideoStreamDto, analyticsDto: AnalyticsDto)

    fun trackPauseAdClicked()

    fun trackFeed(feedDto: FeedDto)

    fun trackFullscreenToggle(isFullScreen: Boolean)

    fun trackVideoScreen(dto: VideoDto)

    fun trackTelraFenDetails(telraFenDto: TelraFenDto, analyticsDto: AnalyticsDto)

    fun trackVideoParentScreen(dto: VideoParentDto)

    fun trackChannel(dto: ChannelDetailsDto)

    fun buildSourceTrackingParams(
        analyticsDto: AnalyticsDto,
        trackingSourceTypeProperty: String,
        trackingSourceTypeIdQobuz: String?,
        trackingSourceTypeIdPfu: String?,
    ): Map<String, String>

    fun dispatchEvent(type: EventType, name: String, parameter: Map<String, String>?)

    fun toTrackingMap(analyticsDto: AnalyticsDto): Map<String, String>
}
