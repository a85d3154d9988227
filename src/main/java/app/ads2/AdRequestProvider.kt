/*
 * Common contract for turning player parameters into an ad request of type T.
 */
package app.ads2

import video.analytics.base.VideoPlayerParams

interface AdRequestProvider<out T> {
    fun createRequest(videoPlayerParams: VideoPlayerParams): T
}
