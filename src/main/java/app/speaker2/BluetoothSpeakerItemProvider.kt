/*
 * Publishes the Bluetooth speaker list and the active Bluetooth device as state flows, rebuilding
 * both whenever start() or setEnabled() triggers notifyObservers. start() records the scope,
 * registers this object as an A2DP listener and publishes once. dispose() closes the A2DP
 * connection, cancels the last publish job and clears the scope, so a later start() is accepted
 * again. The enabled flag and the cast connection state decide which devices are listed.
 */
package app.speaker2

import android.bluetooth.BluetoothDevice
import bluetooth.BluetoothA2dpListener
import bluetooth.BluetoothA2dpWrapper
import cast.CastController
import com.sydarix.qub.media.speaker.SpeakerItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

internal class BluetoothSpeakerItemProvider(
    private val bluetoothA2dpWrapper: BluetoothA2dpWrapper,
    private val castService: CastController,
    private val speakerItemFactory: SpeakerItemFactory
) : SpeakerProvider, BluetoothA2dpListener {

    private var coroutineScope: CoroutineScope? = null
    private var notifyJob: Job? = null

    private var enabled = false
    private val speakerItems: MutableStateFlow<List<SpeakerItem>> = MutableStateFlow(emptyList())
    override val items: StateFlow<List<SpeakerItem>>
        get() = speakerItems.asStateFlow()

    private val speakerItem: MutableStateFlow<SpeakerItem?> = MutableStateFlow(null)
    override val selectedItem: StateFlow<SpeakerItem?>
        get() = speakerItem.asStateFlow()

    private fun createConnectedItem(): SpeakerItem? {
        return bluetoothA2dpWrapper.getActiveDevice()
            ?.let { speakerItemFactory.createBluetoothItem(it) }
    }

    /**
     * Before start() there is no scope, so the flag is only stored and takes effect at the first
     * publish.
     */
    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
        coroutineScope?.let(::notifyObservers)
    }

    private fun buildItems(): List<SpeakerItem> {
        if (!enabled) return emptyList()

        // With no connected devices the list holds one placeholder item whose name and address are
        // null. Otherwise, with cast connected and two devices connected you get two items, and
        // with cast disconnected and three paired devices you get three.
        return if (bluetoothA2dpWrapper.getConnectedDevices().isEmpty()) {
            listOf(speakerItemFactory.createBluetoothItem())

        } else currentDevices().map {
            speakerItemFactory.createBluetoothItem(it)

        }
    }

    private fun currentDevices(): List<BluetoothDevice> {
        return if (castService.isConnected()) {
            bluetoothA2dpWrapper.getConnectedDevices()
        } else {
            bluetoothA2dpWrapper.getPairedDevices()
        }
    }

    /**
     * Both values are computed on the caller's thread and only the emissions run in the launched
     * coroutine; notifyJob keeps only the latest job.
     */
    private fun notifyObservers(coroutineScope: CoroutineScope) {
        val items: List<SpeakerItem> = buildItems()
        val selectedItem: SpeakerItem? = createConnectedItem()
        notifyJob = coroutineScope.launch {
            speakerItems.emit(items)
            speakerItem.emit(selectedItem)
        }
    }

    // -----------------------
    // SpeakerProvider
    // -----------------------
    override fun start(coroutineScope: CoroutineScope) {
        // The speaker provider is started only once.
        if (this.coroutineScope != null) return

        this.coroutineScope = coroutineScope

        bluetoothA2dpWrapper.addListener(this)

        notifyObservers(coroutineScope)
    }

    override fun dispose() {
        bluetoothA2dpWrapper.closeConnection()
        notifyJob?.cancel()
        coroutineScope = null
    }
}
