/*
 * A row holder that takes its title and icon views from the binding once, when it is constructed.
 * Each call to bind then only sets the label text and the icon image, using the shared speaker
 * label and icon helpers.
 */
package eldaria

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sydarix.qub.media.speaker.SpeakerItem
import databinding.SpeakerMenuItemBinding

internal class SpeakerViewHolder(
    binding: SpeakerMenuItemBinding
) : RecyclerView.ViewHolder(binding.root) {

    private val titleView: TextView = binding.eldaRiaItemTextView
    private val iconView: ImageView = binding.eldaRiaItemImageView

    fun bind(item: SpeakerItem) {
        bindTitle(item)
        bindIcon(item)
    }

    private fun bindIcon(item: SpeakerItem) {
        iconView.setImageResource(getSpeakerIconRes(item))
    }

    private fun bindTitle(item: SpeakerItem) {
        titleView.text = getSpeakerLabel(itemView.context, item)
    }
}
