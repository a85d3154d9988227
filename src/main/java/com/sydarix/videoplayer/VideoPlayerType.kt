/*
 * Names the four kinds of playback a video player can be set up for.
 */
package com.sydarix.videoplayer

import androidx.annotation.Keep

@Keep
enum class VideoPlayerType {
    LIVE,
    VOD,
    OTT_LIVE,
    OTT_VOD;
}
