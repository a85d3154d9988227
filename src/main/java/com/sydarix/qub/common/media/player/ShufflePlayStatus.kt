/*
 * Three status constants, with NONE as the value outside PLAY and SHUFFLE.
 */
package com.sydarix.qub.common.media.player

enum class ShufflePlayStatus{
    PLAY,
    SHUFFLE,
    NONE
}
