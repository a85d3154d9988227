package bluetooth

/**
 * Told whether Bluetooth audio (the A2DP profile) can be used, and told again whenever the set of
 * connected A2DP devices changes.
 */
interface BluetoothA2dpListener {
    fun setEnabled(enabled: Boolean)
}
