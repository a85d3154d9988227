/*
 * Tracks the active speaker by merging the cast and bluetooth providers' selected items into one
 * state flow. start launches the collector before starting both providers. Until a merged value
 * arrives, and whenever both selections are null, the flow holds the factory's default item.
 */
package app.speaker

import app.speaker2.CastSpeakerProvider
import app.speaker2.SpeakerItemFactory
import app.speaker2.SpeakerProvider
import com.sydarix.qub.media.speaker.SpeakerItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class ActiveSpeakerItemUseCase(
    private val bluetoothSpeakerItemProvider: SpeakerProvider,
    private val castSpeakerItemProvider: CastSpeakerProvider,
    private val speakerItemFactory: SpeakerItemFactory
) : ActiveSpeakerItemSource {
    /**
     * Seeded with the default item so readers have a value before any provider emits.
     */
    private val activeSpeakerItem = MutableStateFlow(speakerItemFactory.createDefaultItem())

    override fun start(coroutineScope: CoroutineScope) {
        observeProviderFlows(coroutineScope)
        startProviders(coroutineScope)
    }

    override fun getActiveSpeakerItem() = activeSpeakerItem.asStateFlow()

    private fun startProviders(coroutineScope: CoroutineScope) {
        bluetoothSpeakerItemProvider.start(coroutineScope)
        castSpeakerItemProvider.start(coroutineScope)
    }

    private suspend fun emitActive(item: SpeakerItem?) {
        // A null selection falls back to a new default item.
        activeSpeakerItem.emit(item ?: speakerItemFactory.createDefaultItem())
    }

    private fun observeProviderFlows(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            // Cast wins when both report a selection, and combine emits nothing until each
            // provider flow has produced a value. Example: a null cast item with a selected
            // bluetooth item yields the bluetooth item, and two nulls yield the default.
            combine(
                castSpeakerItemProvider.selectedItem,
                bluetoothSpeakerItemProvider.selectedItem
            ) { castItem, bluetoothItem ->
                castItem ?: bluetoothItem
            }.collect { emitActive(it) }
        }
    }
}
