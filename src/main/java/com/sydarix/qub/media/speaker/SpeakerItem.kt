package com.sydarix.qub.media.speaker

import androidx.mediarouter.media.MediaRouter
import com.sydarix.qub.common.media.player.SpeakerType

/**
 * A speaker the player can play to: the device itself, a Bluetooth device (by address) or a cast
 * route.
 */
data class SpeakerItem(
    val speakerType: SpeakerType,
    val name: String? = null,
    val castRoute: MediaRouter.RouteInfo? = null,
    val bluetoothDeviceAddress: String? = null
) {
    val type: SpeakerType
        get() = speakerType

    val title: String?
        get() = name

    val routeInfo: MediaRouter.RouteInfo?
        get() = castRoute

    val address: String?
        get() = bluetoothDeviceAddress
}
