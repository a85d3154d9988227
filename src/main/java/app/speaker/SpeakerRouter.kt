/*
 * Switches output to a chosen speaker. select always ends a connected cast session first. It then
 * selects the cast route, reconnects bluetooth to the new address, or disconnects bluetooth for
 * the device speaker.
 */
package app.speaker

import androidx.mediarouter.media.MediaRouter
import bluetooth.BluetoothA2dpWrapper
import cast.CastController
import com.sydarix.qub.common.media.player.SpeakerType
import com.sydarix.qub.media.speaker.SpeakerItem

class SpeakerRouter(
    private val castService: CastController,
    private val bluetoothA2dpWrapper: BluetoothA2dpWrapper
) : SpeakerSelector {

    private fun selectBluetooth(address: String?) {
        // A null address does nothing. Otherwise the current bluetooth link is dropped before
        // connecting to the new address.
        address?.let {
            bluetoothA2dpWrapper.disconnect()
            bluetoothA2dpWrapper.connect(it)
        }
    }

    private fun selectCast(routeInfo: MediaRouter.RouteInfo?) {
        routeInfo?.let(castService::selectRoute)
    }

    private fun selectDevice() {
        bluetoothA2dpWrapper.disconnect()
    }

    private fun disconnectIfConnected() {
        if (castService.isConnected()) {
            castService.endSession()
        }
    }

    override fun select(speakerItem: SpeakerItem) {
        disconnectIfConnected()

        when (speakerItem.type) {
            SpeakerType.CAST -> selectCast(speakerItem.routeInfo)
            SpeakerType.BLUETOOTH -> selectBluetooth(speakerItem.address)
            SpeakerType.DEVICE -> selectDevice()
        }
    }
}
