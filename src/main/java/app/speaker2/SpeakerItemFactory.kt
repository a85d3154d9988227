/*
 * Builds speaker items. The cast and Bluetooth methods default their argument to null, and the
 * providers call them without one to get a placeholder item.
 */
package app.speaker2

import android.bluetooth.BluetoothDevice
import androidx.mediarouter.media.MediaRouter
import com.sydarix.qub.media.speaker.SpeakerItem

interface SpeakerItemFactory {

    fun createDefaultItem(): SpeakerItem

    fun createCastItem(castRoute: MediaRouter.RouteInfo? = null): SpeakerItem

    fun createBluetoothItem(device: BluetoothDevice? = null): SpeakerItem
}
