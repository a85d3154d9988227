/*
 * Ties player event kinds to the string forms of JW Player's own EventType constants.
 */
package com.sydarix.videoplayer.jwplayer

import androidx.annotation.Keep

import com.jwplayer.pub.api.events.EventType

@Keep
enum class JWEventType(val value: String) {
    PLAY(EventType.PLAY.toString()),
    PAUSE(EventType.PAUSE.toString()),
    SETUP(EventType.SETUP.toString());
}
