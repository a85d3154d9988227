/*
 * Mirrors available and active speaker items from two sources into state flows, and marks cast
 * discovery finished after a fixed delay. start launches the collectors, posts the delayed cast
 * stop on the looper handler, then starts both sources, all in the caller's scope. dispose clears
 * pending handler work and stops both providers.
 */
package app.speaker2

import app.speaker.ActiveSpeakerItemSource
import app.speaker.AvailableSpeakerItemsSource
import com.sydarix.qub.media.speaker.SpeakerItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import media.util.LooperHandler

internal class SpeakerItemService(
    private val bluetoothSpeakerItemProvider: SpeakerProvider,
    private val castSpeakerItemProvider: CastSpeakerProvider,
    private val getAvailableSpeakerItemsUseCase: AvailableSpeakerItemsSource,
    private val getActiveSpeakerItemUseCase: ActiveSpeakerItemSource,
    private val handler: LooperHandler
) : SpeakerAvailabilityProvider {

    private val availableSpeakersFlow = MutableStateFlow<List<SpeakerItem>>(emptyList())
    private val activeSpeakerFlow = MutableStateFlow<SpeakerItem?>(null)
    private val castDiscoveryFinished = MutableStateFlow(false)


    override fun start(coroutineScope: CoroutineScope) {
        observeSpeakers(coroutineScope)
        scheduleCastDiscoveryStop(coroutineScope)
        startUseCases(coroutineScope)
    }

    /**
     * Each access wraps the same backing flow in a new read-only view; StateFlow drops an emitted
     * value equal to the current one, so collectors do not see repeats of an equal list.
     */
    override val items: StateFlow<List<SpeakerItem>> get() = availableSpeakersFlow.asStateFlow()

    override val selectedItem: StateFlow<SpeakerItem?> get() = activeSpeakerFlow.asStateFlow()

    override val discoveryFinished: StateFlow<Boolean> get() = castDiscoveryFinished.asStateFlow()

    override fun dispose() {
        // Passing null removes every pending callback, including the delayed cast stop, so
        // discoveryFinished stays false if dispose runs within the 8000 ms.
        handler.removeCallbacksAndMessages(null)
        this.bluetoothSpeakerItemProvider.dispose()
        this.castSpeakerItemProvider.stop()
    }


    private fun startUseCases(coroutineScope: CoroutineScope) {
        getAvailableSpeakerItemsUseCase.start(coroutineScope)
        getActiveSpeakerItemUseCase.start(coroutineScope)
    }

    private fun observeSpeakers(coroutineScope: CoroutineScope) {
        observeAvailableSpeakers(coroutineScope)
        observeActiveSpeaker(coroutineScope)
    }

    private fun observeActiveSpeaker(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            getActiveSpeakerItemUseCase.getActiveSpeakerItem().collect {
                activeSpeakerFlow.emit(it)
            }
        }
    }

    private fun observeAvailableSpeakers(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            getAvailableSpeakerItemsUseCase.getAvailableSpeakerItems().collect {
                availableSpeakersFlow.emit(it)
            }
        }
    }

    private fun scheduleCastDiscoveryStop(scope: CoroutineScope) {
        // Stops cast route discovery once the delay has passed
        handler.postDelayed({
            castSpeakerItemProvider.stop()
            // The flag is set in the scope passed to start; if that scope is already cancelled
            // when the delay ends, discoveryFinished never becomes true even though the cast
            // provider was stopped.
            scope.launch {
                castDiscoveryFinished.emit(true)
            }
        }, /* delayMillis = */ 8000L)
    }

    companion object

}
