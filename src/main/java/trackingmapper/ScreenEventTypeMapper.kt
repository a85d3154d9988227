package trackingmapper

import com.sydarix.qub.common.analytics.AnalyticsConstants.TrackingEventType
import com.sydarix.qub.common.media.dto.VideoParentSubTypologyEnum
import com.sydarix.qub.common.media.dto.VideoSubTypologyEnum

/**
 * Movies have their own screen event; every other video is an on-demand one, as the content
 * families "FILMS" and "EMISSIONS" are in AnalyticsTrackerImpl.trackContentScreen.
 */
fun VideoSubTypologyEnum.toVideoScreenEventType(): TrackingEventType = when (this) {
    VideoSubTypologyEnum.MOVIE -> TrackingEventType.TV_MOVIES
    else -> TrackingEventType.ON_DEMAND_EVENT
}

fun VideoParentSubTypologyEnum.toParentScreenEventType(): TrackingEventType = when (this) {
    VideoParentSubTypologyEnum.MOVIE -> TrackingEventType.TV_MOVIES
    else -> TrackingEventType.ON_DEMAND_EVENT
}
