package app.speaker2

import com.sydarix.qub.media.speaker.SpeakerItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Same lifecycle as SpeakerProvider, plus an available flag that observers can watch.
 */
interface SpeakerAvailabilityProvider {

    fun start(coroutineScope: CoroutineScope)

    val items: StateFlow<List<SpeakerItem>>
    val selectedItem: StateFlow<SpeakerItem?>

    val available: StateFlow<Boolean>

    fun dispose()
}
