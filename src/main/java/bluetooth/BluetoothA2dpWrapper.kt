package bluetooth

import android.bluetooth.BluetoothDevice

/**
 * Bluetooth audio output (A2DP): the devices it can play on and the link to one of them.
 */
interface BluetoothA2dpWrapper {
    /** The device audio is routed to now, or null when none is. */
    fun getActiveDevice(): BluetoothDevice?

    fun getConnectedDevices(): List<BluetoothDevice>

    fun getPairedDevices(): List<BluetoothDevice>

    /** Starts watching the A2DP profile; the listener hears from it until [closeConnection]. */
    fun addListener(listener: BluetoothA2dpListener)

    fun closeConnection()

    /** Connects the paired device with this address. */
    fun connect(address: String)

    /** Drops the A2DP link of every connected device. */
    fun disconnect()
}
