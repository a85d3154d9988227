/*
 * Contract for switching output to a given speaker item.
 */
package app.speaker

import com.sydarix.qub.media.speaker.SpeakerItem

interface SpeakerSelector {
    fun select(speakerItem: SpeakerItem)
}
