/*
 * Base view holder that binds content through the subclass's bind and then shows or hides a region
 * label.
 */
package content.holder

import android.view.View
import android.widget.TextView
import com.sydarix.qub.common.user.UserRegionEnum
import com.sydarix.qub.toolbox.ResourceViewHolder

abstract class RegionViewHolder(
    itemParentView: View,
    private val regionClickListener: View.OnClickListener?
) : ResourceViewHolder(itemParentView) {
    abstract val regionTextView: TextView

    /**
     * Calls bind first, then shows the label with the region name when ure is non-null and hides
     * it otherwise; the click listener is set on every call, even when hidden.
     */
    fun bindWithRegion(data: Any?, ure: UserRegionEnum?, position: Int) {
        bind(data, position)
        regionTextView.apply {
            visibility = if (ure != null) View.VISIBLE else View.GONE
            text = ure?.regionName
            setOnClickListener(regionClickListener)
        }
    }
}
