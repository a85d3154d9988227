/*
 * Once started in a scope, emits each new list of speakers available for selection.
 */
package app.speaker

import com.sydarix.qub.media.speaker.SpeakerItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.SharedFlow

interface AvailableSpeakerItemsSource {
    fun start(coroutineScope: CoroutineScope)
    fun getAvailableSpeakerItems(): SharedFlow<List<SpeakerItem>>
}
