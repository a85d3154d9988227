/*
 * Audio stream kinds, each carrying a string value equal to its constant name.
 */
package com.sydarix.googlecast.track

enum class AudioStreamType(val value: String) {
    RADIO("RADIO"),
    MUSIC("MUSIC")
}
