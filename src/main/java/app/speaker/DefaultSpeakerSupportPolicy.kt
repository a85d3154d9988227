/*
 * Accepts a device item always, a bluetooth item only with a non-blank address, and a cast item
 * only with route info.
 */
package app.speaker

import com.sydarix.qub.common.media.player.SpeakerType
import com.sydarix.qub.media.speaker.SpeakerItem

class DefaultSpeakerSupportPolicy : SpeakerSupportPolicy {

    override fun isSupported(speakerItem: SpeakerItem): Boolean {
        return when (speakerItem.type) {
            SpeakerType.DEVICE -> true
            SpeakerType.BLUETOOTH -> !speakerItem.address.isNullOrBlank()
            SpeakerType.CAST -> speakerItem.routeInfo != null
        }
    }
}
