/*
 * Maps each speaker type to a row icon and a label. The device speaker always gets a fixed label.
 * Bluetooth and cast speakers show their own title and fall back to a generic name when it is
 * null.
 */
package eldaria

import android.content.Context
import com.sydarix.qub.common.media.player.SpeakerType
import com.sydarix.qub.media.speaker.SpeakerItem
import com.nurun.tva_sports.R

fun getSpeakerIconRes(item: SpeakerItem): Int = when (item.type) {
    SpeakerType.DEVICE -> R.drawable.ic_device
    SpeakerType.BLUETOOTH -> R.drawable.ic_bluetooth
    SpeakerType.CAST -> R.drawable.ic_cast
}

fun getSpeakerLabel(context: Context, item: SpeakerItem): String = when (item.type) {
    SpeakerType.DEVICE -> context.getString(R.string.this_device)
    SpeakerType.BLUETOOTH -> item.title ?: context.getString(R.string.bluetooth)
    SpeakerType.CAST -> item.title ?: context.getString(R.string.chromecast)
}
