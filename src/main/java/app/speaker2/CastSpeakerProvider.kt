/*
 * Contract for cast speaker sources: items and selection as state flows, plus start, stop and a
 * refresh that takes its own scope.
 */
package app.speaker2

import com.sydarix.qub.media.speaker.SpeakerItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

interface CastSpeakerProvider {

    val items: StateFlow<List<SpeakerItem>>
    val selectedItem: StateFlow<SpeakerItem?>

    fun start(coroutineScope: CoroutineScope)

    fun stop()

    fun refresh(coroutineScope: CoroutineScope)
}
