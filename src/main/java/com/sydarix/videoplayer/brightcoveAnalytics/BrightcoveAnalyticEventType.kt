/*
 * Maps each analytics event kind to the lowercase name that is reported.
 */
package com.sydarix.videoplayer.brightcoveAnalytics

enum class BrightcoveAnalyticEventType(val value: String) {
    VIDEO_IMPRESSION("video_impression"),
    VIDEO_VIEW("video_view"),
    VIDEO_ENGAGEMENT("video_engagement");
}
