/*
 * Lists the output kinds DEVICE, BLUETOOTH and CAST as separate constants.
 */
package com.sydarix.qub.common.media.player

enum class SpeakerType{
    DEVICE,
    BLUETOOTH,
    CAST
}
