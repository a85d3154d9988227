/*
 * Names the two supported player back ends, each with a matching string value.
 */
package com.sydarix.videoplayer.exception

enum class PlayerType(val value: String) {
    BRIGHTCOVE("BRIGHTCOVE"),
    JWPLAYER("JWPLAYER");
}
