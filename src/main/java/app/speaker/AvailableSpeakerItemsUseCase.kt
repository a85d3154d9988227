/*
 * Builds the list of selectable speakers from the bluetooth and cast providers and republishes it
 * whenever either list or the active speaker changes. start first starts the active-speaker
 * source, then launches the collector, then starts and refreshes the providers. While the active
 * speaker is not the device speaker, a default item leads each list.
 */
package app.speaker

import app.speaker2.CastSpeakerProvider
import app.speaker2.SpeakerItemFactory
import app.speaker2.SpeakerProvider
import com.sydarix.qub.common.media.player.SpeakerType
import com.sydarix.qub.media.speaker.SpeakerItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class AvailableSpeakerItemsUseCase(
    private val bluetoothSpeakerItemProvider: SpeakerProvider,
    private val castSpeakerItemProvider: CastSpeakerProvider,
    private val speakerItemFactory: SpeakerItemFactory,
    private val getActiveSpeakerItemUseCase: ActiveSpeakerItemSource
) : AvailableSpeakerItemsSource {

    /**
     * Without replay, a collector that subscribes late misses earlier lists, and emit waits for
     * current collectors.
     */
    private val availableSpeakerItems = MutableSharedFlow<List<SpeakerItem>>()

    override fun start(coroutineScope: CoroutineScope) {
        getActiveSpeakerItemUseCase.start(coroutineScope)
        observeFlows(coroutineScope)
        startProviders(coroutineScope)
    }

    override fun getAvailableSpeakerItems() = availableSpeakerItems.asSharedFlow()

    private fun startProviders(coroutineScope: CoroutineScope) {
        bluetoothSpeakerItemProvider.start(coroutineScope)
        castSpeakerItemProvider.start(coroutineScope)
        castSpeakerItemProvider.refresh(coroutineScope)
    }

    private fun isNonDeviceActive() =
        getActiveSpeakerItemUseCase.getActiveSpeakerItem().value.type != SpeakerType.DEVICE

    // While another speaker is active, the device speaker is offered first in the list.
    private suspend fun emitAvailable(items: MutableList<SpeakerItem>) {
        // Reads the active item when emitting rather than the value passed through combine.
        if (isNonDeviceActive()) {
            items.add(0, speakerItemFactory.createDefaultItem())
        }
        availableSpeakerItems.emit(items)
    }

    private fun observeFlows(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            // The active item is included only to trigger a re-emit, and its value is dropped.
            // Example: two bluetooth items and one cast item with a cast speaker active give four
            // items, the default first.
            combine(
                bluetoothSpeakerItemProvider.items,
                castSpeakerItemProvider.items,
                getActiveSpeakerItemUseCase.getActiveSpeakerItem()
            ) { bluetoothItems, castItems, _ ->
                bluetoothItems + castItems
            }.collect { emitAvailable(it.toMutableList()) }
        }
    }
}
