/*
 * A holder whose bind does nothing, leaving its item view exactly as inflated.
 */
package app.cards2

import android.view.View
import com.sydarix.qub.toolbox.ResourceViewHolder

class PlaceholderViewHolder(itemView: View) : ResourceViewHolder(itemView) {
    override fun bind(item: Any?, pos: Int) {
    }
}
