/*
 * Lists five player media kinds: music, video, video stream, podcast and live radio.
 */
package com.sydarix.qub.common.media

enum class PlayerMediaType {
    MUSIC,
    VIDEO,
    VIDEO_STREAM,
    PODCAST,
    RADIO_LIVE
}
