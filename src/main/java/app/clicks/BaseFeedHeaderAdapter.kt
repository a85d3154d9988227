/*
 * Turns a feed item into a header row for a RecyclerView. mapContent casts the incoming item to
 * the feed type, stores it in feedDto and turns its header into a MenuSection. Binding later reads
 * that same feedDto to resolve the user region for region holders, so mapContent must run before
 * binding for the region to match the current feed. When a FeedHeaderViewHolder is recycled, its
 * nested adapter is cleared.
 */
package app.clicks

import app.navigation.click.ContentClickListener
import app.typography.ComposableWrapper
import com.sydarix.qub.common.media.dto.FeedDto
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.ResourceViewHolder
import content.holder.ContentAdapter
import content.holder.FeedHeaderViewHolder
import content.holder.MenuSection
import content.holder.RegionViewHolder
import feed.adapter.UserRegionResolver
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

abstract class BaseFeedHeaderAdapter<T : FeedDto>(
    private val themeProvider: ComposableWrapper,
    private val navigator: ContentClickListener?
) : ContentAdapter(), KoinComponent {
    /**
     * Holds the last item seen by mapContent; it is null until mapContent has run, or when the
     * cast there gives null.
     */
    private var feedDto: T? = null

    /**
     * The Koin lookup is deferred until mapper is first read.
     */
    private val mapperLazy = inject<UserRegionResolver>()

    /**
     * Resolves the header title from feed data, only when the header has an image
     */
    private fun resolveHeaderTitle(feedDto: T?): String? {
        // Example: a header whose image url is null or empty yields null even when headerTitle is
        // set.
        return if (feedDto?.header?.style?.headerImage?.url.isNullOrEmpty()) null else feedDto?.headerTitle

    }

    /**
     * Maps ContentDto to Menu Section
     */
    override fun mapContent(item: ContentDto?): MenuSection? {
        feedDto = item as? T
        // An item with no header yields no section, so null is returned.
        return feedDto?.header?.let { header ->
            MenuSection(
                menuItems = header.menuItems,
                title = resolveHeaderTitle(feedDto),
            )
        }
    }

    val mapper by mapperLazy

    /**
     * Binds data to the specified viewholder
     */
    fun bindHeaderViewHolder(
        holder: ResourceViewHolder,
        position: Int
    ) {
        when (holder) {
            is RegionViewHolder -> {
                val mapper = mapper
                // The region is resolved from the feedDto stored by the most recent mapContent
                // call.
                holder.bindWithRegion(content, mapper.resolveUserRegion(feedDto), position)
            }
            else -> {
                holder.bind(content, position)
            }
        }
    }

    /**
     * Clears header adapter state
     */
    fun recycleViewHolder(child: ResourceViewHolder) {
        (child as? FeedHeaderViewHolder)?.clearAdapter()
    }

    override fun onBindViewHolder(holder: ResourceViewHolder, position: Int) {
        bindHeaderViewHolder(holder, position)
    }

    override fun onViewRecycled(holder: ResourceViewHolder) {
        // Only FeedHeaderViewHolder instances have state to clear; other holders pass through
        // untouched.
        recycleViewHolder(holder)
    }
}
