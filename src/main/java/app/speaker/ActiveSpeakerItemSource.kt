/*
 * Started within a coroutine scope, then exposes the active speaker item as a state flow.
 */
package app.speaker

import com.sydarix.qub.media.speaker.SpeakerItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

interface ActiveSpeakerItemSource {
    fun start(coroutineScope: CoroutineScope)
    fun getActiveSpeakerItem(): StateFlow<SpeakerItem>
}
