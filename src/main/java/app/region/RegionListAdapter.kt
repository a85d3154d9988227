/*
 * Lists every UserRegionEnum value in declaration order, one row per value, and marks the view
 * model's current region as selected. Tapping another row asks RegionViewModel to save that
 * region. Once it is saved, the view model's LiveData emits and regionObserver forwards the change
 * to the listener. Observation is tied to attachment: it starts in onAttachedToRecyclerView and
 * ends when the adapter is detached.
 */
package app.region

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ItemHyperlocalRegionBinding
import com.sydarix.qub.common.user.UserRegionEnum
import com.nurun.tva_sports.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RegionListAdapter(
    private val lifecycleOwner: LifecycleOwner,
    private val userRegionSelectListener: RegionSelectListener?
) : RecyclerView.Adapter<RegionViewHolder>(), KoinComponent {

    private val viewModel: RegionViewModel by inject()

    /**
     * The last region already seen, so the listener fires only on a real change.
     */
    private var lastRegion: UserRegionEnum? = null

    private val regionObserver = Observer<UserRegionEnum> {
        if (it != lastRegion) {
            lastRegion = it
            userRegionSelectListener?.onRegionSelected()
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // Seeded with the held value because LiveData replays it on observe; for example, if it
        // already holds MONTREAL, that replay matches and no callback fires.
        lastRegion = viewModel.regionLiveData.value
        viewModel.regionLiveData.observe(lifecycleOwner, regionObserver)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        viewModel.regionLiveData.removeObserver(regionObserver)
        super.onDetachedFromRecyclerView(recyclerView)
    }

    /**
     * Position of the current region in values(), which matches the row order used by bindRegion.
     */
    fun getSelectedIndex(): Int = UserRegionEnum.values().indexOf(viewModel.currentRegion)

    fun bindRegion(holder: RegionViewHolder, position: Int) {
        val region = UserRegionEnum.values()[position]
        val isSelected = region == viewModel.currentRegion
        holder.bind(region, isSelected)
        holder.itemView.setOnClickListener {
            // isSelected is captured at bind time, so tapping the row shown as current saves
            // nothing.
            if (!isSelected) {
                viewModel.updateRegion(region)
            }
        }
    }

    override fun getItemCount(): Int = UserRegionEnum.values().size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegionViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_hyperlocal_region, parent, false)
        // Tracks which child view is missing for the error message
        var missingId = R.id.itemRegionImageView
        val imageView = view.findViewById<ImageView>(R.id.itemRegionImageView)
        if (imageView != null) {
            // The image view was found, so any failure from here on is the text view.
            missingId = R.id.itemRegionTextView
            val textView = view.findViewById<TextView>(R.id.itemRegionTextView)
            if (textView != null) {
                val binding = ItemHyperlocalRegionBinding(imageView, textView, view as ConstraintLayout)
                return RegionViewHolder(binding)
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: RegionViewHolder, position: Int) {
        bindRegion(holder, position)
    }
}
