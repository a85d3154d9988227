package app.speaker2

import com.sydarix.qub.media.speaker.SpeakerItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Same lifecycle as SpeakerProvider, plus a discovery-finished flag that observers can watch.
 */
interface SpeakerAvailabilityProvider {

    fun start(coroutineScope: CoroutineScope)

    val items: StateFlow<List<SpeakerItem>>
    val selectedItem: StateFlow<SpeakerItem?>

    val discoveryFinished: StateFlow<Boolean>

    fun dispose()
}
