/*
 * Renders one region row: the selected region has a bold name and a visible marker image; any
 * other region has normal weight and its image removed from layout.
 */
package app.region

import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemHyperlocalRegionBinding
import com.sydarix.qub.common.user.UserRegionEnum

class RegionViewHolder(binding: ItemHyperlocalRegionBinding) : RecyclerView.ViewHolder(binding.root) {
    private val regionNameView: TextView = binding.itemRegionTextView
    private val regionImageView: ImageView = binding.itemRegionImageView

    fun bind(userRegionEnum: UserRegionEnum, isSelected: Boolean) {
        with(regionNameView) {
            text = userRegionEnum.regionName
            val style = if (isSelected) Typeface.BOLD else Typeface.NORMAL
            // Built from the current typeface, so only the weight changes and the font family is
            // kept.
            setTypeface(Typeface.create(typeface, style), style)
        }
        regionImageView.visibility = if (isSelected) View.VISIBLE else View.GONE
    }
}
