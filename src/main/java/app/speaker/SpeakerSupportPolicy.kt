/*
 * Contract deciding whether a given speaker item may be used.
 */
package app.speaker

import com.sydarix.qub.media.speaker.SpeakerItem

interface SpeakerSupportPolicy {
    fun isSupported(speakerItem: SpeakerItem): Boolean
}
