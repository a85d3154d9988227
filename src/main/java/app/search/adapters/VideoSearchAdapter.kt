/*
 * Binds a search section of video cards under a titled header. It works like the story section but
 * reports the VIDEOS category, and each card asks for a 16:9 image from the video's images. The
 * card's title comes from getDisplayTitle and its top text from secondaryLabel. Cards here get no
 * style, date or source image. Taps on the card and its more-menu button pass the video to their
 * listeners.
 */
package app.search.adapters

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.cards2.CardTwoViewHolder
import app.video.VideoClickListener
import com.sydarix.qub.common.media.SearchTypeItem
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.toolbox.designComponents.DimensionRatio
import app.search4.SearchCategoryHeaderViewHolder
import com.nurun.tva_sports.R
import app.ui.binding.CardTwoBinding
import app.ui.binding.SearchCategoryHeaderBinding
import app.moremenu.ContentMenuListener
import permission.PermissionChecker
import search2.QueryResultListener
import app.videodetails.getDisplayTitle
class VideoSearchAdapter(
    context: Context?,
    private val listOfVideos: List<VideoDto>?,
    private val totalOfVideos: Int,
    private val title: String,
    private val onSeeAllClickListener: QueryResultListener,
    private val onClickListener: VideoClickListener,
    private val moreMenuItemClickListener: ContentMenuListener?,
    permissionService: PermissionChecker,
) : SearchSectionAdapter(
        context,
        R.layout.item_card_two,
        permissionService = permissionService,
    ) {
    override fun L(holder: RecyclerView.ViewHolder?) {
        // A holder of another type makes this cast throw ClassCastException.
        holder as SearchCategoryHeaderViewHolder

        holder.headerTextView.text = this.title

        // The link depends on totalOfVideos, not the list size. A total of 3 hides it, and 4 shows
        // it.
        if (totalOfVideos > 3) {
            holder.seeAllTextView.visibility = View.VISIBLE
            holder.seeAllTextView.setOnClickListener(this::handleSeeAllClick)
        } else {
            holder.seeAllTextView.visibility = View.GONE
        }
    }

    /**
     * The view is ignored. The constant action, the VIDEOS name and the title go to the query
     * listener.
     */
    fun handleSeeAllClick(view: View) {
        this.onSeeAllClickListener.onQueryResult(
            "SEE_ALL_SEARCH_RESULT",
            SearchTypeItem.VIDEOS.name,
            this.title,
        )
    }

    override fun N(
        holder: RecyclerView.ViewHolder,
        relativePosition: Int,
    ) {
        val videoHolder = holder as? CardTwoViewHolder
        // A null list or item skips binding. An out-of-range position throws
        // IndexOutOfBoundsException.
        val video = this.listOfVideos?.get(relativePosition)
        if (videoHolder != null && video != null) {
            bindPermissionState(videoHolder, video)
            // The ratio used for the card's shape also scales the requested image width in
            // bindImage.
            val ratio = DimensionRatio.RATIO_16_9
            videoHolder.setRatio(ratio)
            // AR16x9 chooses which image from the list is loaded, while the dimension ratio only
            // sizes the request.
            bindImage(
                videoHolder.imageView,
                R.drawable.placeholder_video,
                video.images,
                ratio = AspectRatioIdentifier.AR16x9,
                dimensionRatio = ratio,
            )
            bindTypology(videoHolder, video)
            // Videos show no date; the display title goes in the title slot, the category above it.
            videoHolder.setTextFields(
                title = video.getDisplayTitle(context = videoHolder.itemView.context),
                topText = video.secondaryLabel,
            )
            // The listeners are reassigned on each bind so a recycled holder targets the current
            // video.
            videoHolder.moreMenuImageButton.visibility = View.VISIBLE
            videoHolder.moreMenuImageButton.setOnClickListener {
                this.handleMoreMenuClick(video, it)
            }
            videoHolder.itemView.setOnClickListener {
                this.handleVideoClick(video, it)
            }
        }
    }

    private fun handleMoreMenuClick(
        video: VideoDto,
        view: View,
    ) {
        this.moreMenuItemClickListener?.onContentSelected(video)
    }

    private fun handleVideoClick(
        video: VideoDto,
        view: View,
    ) {
        this.onClickListener.onVideoClick(video)
    }

    /**
     * Returns 0 when the list is null. totalOfVideos is not used here.
     */
    override fun a() = this.listOfVideos?.size ?: 0

    /**
     * Holders are created from already inflated views through their generated bindings.
     */
    override fun n(view: View): RecyclerView.ViewHolder = SearchCategoryHeaderViewHolder(SearchCategoryHeaderBinding.bind(view))

    override fun q(view: View): RecyclerView.ViewHolder = CardTwoViewHolder(CardTwoBinding.bind(view))
}
