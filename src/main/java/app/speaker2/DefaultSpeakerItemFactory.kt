/*
 * Maps cast routes and Bluetooth devices to speaker items tagged with their speaker type. A null
 * route or device yields a placeholder of that type whose name and identifying fields are null,
 * and the default item carries only the device type.
 */
package app.speaker2

import android.bluetooth.BluetoothDevice
import androidx.mediarouter.media.MediaRouter
import com.sydarix.qub.common.media.player.SpeakerType
import com.sydarix.qub.media.speaker.SpeakerItem

internal class DefaultSpeakerItemFactory : SpeakerItemFactory {
    override fun createDefaultItem(): SpeakerItem {
        return SpeakerItem(speakerType = SpeakerType.DEVICE)
    }

    override fun createCastItem(castRoute: MediaRouter.RouteInfo?): SpeakerItem {
        return SpeakerItem(
            speakerType = SpeakerType.CAST,
            name = castRoute?.name,
            castRoute = castRoute
        )
    }

    override fun createBluetoothItem(device: BluetoothDevice?): SpeakerItem {
        return SpeakerItem(
            speakerType = SpeakerType.BLUETOOTH,
            name = device?.name,
            bluetoothDeviceAddress = device?.address
        )
    }
}
