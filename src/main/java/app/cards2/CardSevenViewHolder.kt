package app.cards2

import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import com.sydarix.qub.toolbox.ResourceViewHolder
import databinding.ItemCardSevenHorizontalBinding

/**
 * Horizontal card seven (image, stroke, text and more-menu button). Its adapter fills these views
 * itself, so bind does nothing.
 */
class CardSevenViewHolder(binding: ItemCardSevenHorizontalBinding) : ResourceViewHolder(binding.root) {

    val imageView: ImageView = binding.imageView
    val strokeImageView: ImageView = binding.strokeImageView
    val textView: TextView = binding.textView
    val moreMenuButton: ImageButton = binding.moreMenuButton

    override fun bind(item: Any?, position: Int) {
    }
}
