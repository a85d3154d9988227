package app.speaker2

import com.sydarix.qub.media.speaker.SpeakerItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * A speaker provider will actively observe for speaker updates (new routes, a cast device got
 * connected...).
 */
interface SpeakerProvider {

    val items: StateFlow<List<SpeakerItem>>
    val selectedItem: StateFlow<SpeakerItem?>

    /**
     * Implementations return early on repeated calls until the provider is disposed.
     */
    fun start(coroutineScope: CoroutineScope)

    fun dispose()
}
