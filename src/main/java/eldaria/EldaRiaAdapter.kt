/*
 * Turns a list of SpeakerItem values into RecyclerView rows. Each row is inflated by hand, wrapped
 * in a SpeakerMenuItemBinding and held by a SpeakerViewHolder. A tapped row reports the item bound
 * at that position to the listener given at construction. updateSpeakers replaces the whole list
 * and redraws every row.
 */
package eldaria

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.sydarix.qub.media.speaker.SpeakerItem
import com.nurun.tva_sports.R
import com.nurun.tva_sports.R.id as ViewIds
import databinding.SpeakerMenuItemBinding
import util.ViewFinder as ViewLookup

internal class EldaRiaAdapter(
    items: List<SpeakerItem>,
    private val onClickListener: EldaRiaItemOnClickListener
) : RecyclerView.Adapter<SpeakerViewHolder>() {

    private var speakerItems: List<SpeakerItem> = items

    override fun getItemCount(): Int = speakerItems.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SpeakerViewHolder {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_speaker_menu, parent, false)

        // Resolve the required child views; the first missing one is reported by name.
        var missingId = ViewIds.eldaRiaItemImageView
        val imageView = ViewLookup.findChildViewById(ViewIds.eldaRiaItemImageView, view) as ImageView?
        if (imageView != null) {
            missingId = ViewIds.eldaRiaItemTextView
            val textView = ViewLookup.findChildViewById(ViewIds.eldaRiaItemTextView, view) as TextView?
            if (textView != null) {
                val binding = SpeakerMenuItemBinding(imageView, textView, view as ConstraintLayout)

                return SpeakerViewHolder(binding)
            }
        }
        // Reached when either lookup returns null; missingId then names the view that failed, such
        // as the text view when only the image was found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(
        holder: SpeakerViewHolder,
        position: Int
    ) {
        val item = speakerItems[position]

        holder.bind(item)

        // The listener is set again on each bind, so a recycled row reports the item it shows now
        // and not one bound earlier.
        holder.itemView.setOnClickListener {
            onClickListener.onSpeakerSelected(item)
        }
    }

    fun updateSpeakers(items: List<SpeakerItem>) {
        speakerItems = items
        // There is no diffing, so every visible row rebinds even when only one item changed.
        notifyDataSetChanged()
    }
}
