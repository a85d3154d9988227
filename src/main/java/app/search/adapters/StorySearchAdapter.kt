/*
 * Binds a search section of story cards under a titled header. The header shows "see all" only
 * when the story total is above three, and a tap reports the story category and title to the query
 * listener. Each card is styled from the injected SearchStyle using the story's page source and
 * source. It then gets its permission state, a 4:3 image, typology, text with a relative update
 * time, and a source image. Card and more-menu taps pass the story to their listeners.
 */
package app.search.adapters

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.cards2.CardTwoViewHolder
import app.video.StoryClickListener
import com.sydarix.qub.common.media.SearchTypeItem
import com.sydarix.qub.common.media.dto.StoryDto
import com.sydarix.qub.toolbox.designComponents.DimensionRatio
import com.sydarix.qub.toolbox.formatRelativeTime
import app.search4.SearchCategoryHeaderViewHolder
import com.nurun.tva_sports.R
import app.ui.binding.CardTwoBinding
import app.ui.binding.SearchCategoryHeaderBinding
import app.moremenu.ContentMenuListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import permission.PermissionChecker
import search2.QueryResultListener

class StorySearchAdapter(
    context: Context?,
    private val listOfStories: List<StoryDto>?,
    private val totalOfStories: Int,
    private val title: String,
    private val onSeeAllClickListener: QueryResultListener,
    private val onClickListener: StoryClickListener,
    private val moreMenuItemClickListener: ContentMenuListener?,
    permissionService: PermissionChecker,
) : SearchSectionAdapter(context, R.layout.item_card_two, permissionService),
    KoinComponent {
    /**
     * Koin resolves this lazily, on the first card bind that reads it.
     */
    private val contentStyle: SearchStyle by inject()

    override fun L(holder: RecyclerView.ViewHolder?) {
        // Any other holder type makes this cast throw ClassCastException.
        holder as SearchCategoryHeaderViewHolder

        holder.headerTextView.text = this.title

        // totalOfStories is separate from the list's size. A total of 3 hides the link, and 4
        // shows it even if fewer stories are in the list.
        if (totalOfStories > 3) {
            holder.seeAllTextView.visibility = View.VISIBLE
            holder.seeAllTextView.setOnClickListener(this::handleSeeAllClick)
        } else {
            holder.seeAllTextView.visibility = View.GONE
        }
    }

    /**
     * The view is unused. Only the constant action, the STORY name and the section title are
     * reported.
     */
    fun handleSeeAllClick(view: View) {
        this.onSeeAllClickListener.onQueryResult(
            "SEE_ALL_SEARCH_RESULT",
            SearchTypeItem.STORY.name,
            this.title,
        )
    }

    override fun N(
        holder: RecyclerView.ViewHolder,
        relativePosition: Int,
    ) {
        val storyHolder = holder as? CardTwoViewHolder
        // A null list skips the card. A position past the list's end makes get throw
        // IndexOutOfBoundsException.
        val story = this.listOfStories?.get(relativePosition)
        if (storyHolder != null && story != null) {
            storyHolder.setStyle(
                contentStyle.getContentStyle(
                    story.extraData?.pageSource,
                    story.source,
                    false,
                ),
            )
            bindPermissionState(storyHolder, story)
            // The same ratio shapes the card and scales the image width, so the requested width
            // matches the shown shape.
            val ratio = DimensionRatio.RATIO_4_3
            storyHolder.setRatio(ratio)
            bindImage(
                storyHolder.imageView,
                R.drawable.placeholder_story,
                story.mainPhotos,
                dimensionRatio = ratio,
            )
            bindTypology(storyHolder, story)
            // With no update date the caption is null.
            val date =
                story.lastUpdateDate?.toLong()?.let {
                    formatRelativeTime(
                        it,
                        storyHolder.itemView.context,
                    )
                }
            storyHolder.setTextFields(topText = story.strapline, title = story.smallHeadline, caption = date)
            storyHolder.moreMenuImageButton.visibility = View.VISIBLE
            // Both listeners are set again on every bind, so a reused holder acts on its current
            // story.
            storyHolder.moreMenuImageButton.setOnClickListener {
                this.handleMoreMenuClick(story, it)
            }
            storyHolder.itemView.setOnClickListener {
                this.handleStoryClick(story, it)
            }

            // The source image gets the primary config value and the page slugs from the same
            // style provider used for setStyle.
            storyHolder.loadSourceImage(
                sourceUrl = story.source,
                mediaTitle = story.extraData?.pageSource,
                mediaUrl = contentStyle.getPrimaryConfigValue(),
                hideSources = contentStyle.getPageSlugs(),
            )
        }
    }

    private fun handleMoreMenuClick(
        story: StoryDto,
        view: View,
    ) {
        this.moreMenuItemClickListener?.onContentSelected(story)
    }

    private fun handleStoryClick(
        story: StoryDto,
        view: View,
    ) {
        this.onClickListener.onStoryClick(story)
    }

    /**
     * Returns the list's size, or 0 for a null list. totalOfStories plays no part here.
     */
    override fun a() = this.listOfStories?.size ?: 0

    /**
     * Both holders are built by binding the already inflated view, with no inflation here.
     */
    override fun n(view: View): RecyclerView.ViewHolder = SearchCategoryHeaderViewHolder(SearchCategoryHeaderBinding.bind(view))

    override fun q(view: View): RecyclerView.ViewHolder = CardTwoViewHolder(CardTwoBinding.bind(view))
}
