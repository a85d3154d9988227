/*
 * A single-method callback that reports which speaker row was tapped.
 */
package eldaria

import com.sydarix.qub.media.speaker.SpeakerItem

fun interface EldaRiaItemOnClickListener {
    fun onSpeakerSelected(item: SpeakerItem)
}
