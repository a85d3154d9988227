/*
 * Maps player event kinds to their string event names; @Keep keeps the constants from being
 * removed or renamed by code shrinking.
 */
package com.sydarix.videoplayer.brightcove

import androidx.annotation.Keep

@Keep
enum class BrightcoveEventType(val value: String) {
    BUFFERING_STARTED("bufferingStarted"),
    COMPLETED("completed"),
    ERROR("error"),
    DID_PAUSE("didPause"),
    DID_PLAY("didPlay"),
    DID_SEEK_TO("didSeekTo"),
    SEEKBAR_DRAGGING_START("seekbarDraggingStart"),
    FRAGMENT_DESTROYED_VIEW("fragmentDestroyedView"),
    ANY("fragmentDestroyedView"),
    DID_CAST_SESSION_START("CAST_SESSION_STARTED"),
    DID_CAST_SESSION_END("CAST_SESSION_ENDED");
}
