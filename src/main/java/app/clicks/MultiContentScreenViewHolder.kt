/*
 * Renders one carousel section of a content screen from a ContainerUiState.CarouselUiState. bind
 * picks one of two paths: hero list types render through a Compose carousel, and every other type
 * goes through updateCarouselState into bindCarousel, which fills the inner RecyclerView. Along
 * that path the list type decides the layout manager, span count, spacing decoration and padding,
 * while the model's colors and overlay mode decide the background and an optional Compose overlay.
 * The holder keeps its default background and the last touch listener it added, so a recycled
 * instance can undo the previous section's gradient and listener. Both paths end by asking for
 * complete info when the model flags it as missing.
 */
package app.clicks

import android.content.Context
import android.view.MotionEvent
import android.view.View
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.content.uistate.isHero
import app.content.uistate.isList
import app.content.uistate.isMosaic
import app.content.uistate.isMulti
import app.content.uistate.isMultiColumn
import app.multicontent.ui.CarouselOverlayClickListener
import app.multicontent.ui.QubCarouselOverlay
import app.multicontent.viewholder.MultiContentAdapter
import app.moremenu.ContentMenuListener
import app.navigation.click.ContentClickListener
import app.page.content.spanCount
import app.typography.ComposableWrapper
import app.ui.binding.MultiContentScreenBinding
import app.ui.carousel.QubCarousel
import app.ui.utils.setHeightDp
import app.ui.utils.setMarginsPx
import app.ui.utils.setVerticalPadding
import app.ui.utils.setWrapContentHeight
import com.nurun.tva_sports.R
import com.sydarix.qub.common.media.dto.library.ContentListTypeEnum
import com.sydarix.qub.toolbox.ResourceViewHolder
import com.sydarix.qub.toolbox.SpacingItemDecoration
import com.sydarix.qub.toolbox.createGradientDrawable
import com.sydarix.qub.toolbox.multicontent.seeAll.ExtraSpaceLinearLayoutManager
import com.sydarix.qub.toolbox.multicontent.state.ContainerOverlayMode
import navigation.NavigationStepHandler
import ui.ext.removeItemDecorations
import ui.state.ContainerUiState
import ui.state.ItemUiState
import ui.state.UiState2
import time.Clock2

/**
 * The constructor arguments are not used directly for drawing; they are handed on to each adapter,
 * the Compose carousel, the overlay and the header/footer binding on every bind.
 */
class MultiContentScreenViewHolder(
    private val binding: MultiContentScreenBinding,
    private val navigator: ContentClickListener?,
    private val onMultiContentSeeAllClickListener: MultiContentSeeAllListener?,
    private val lifecycleOwner: LifecycleOwner,
    private val fragmentManager: FragmentManager,
    private val moreMenuItemClickListener: ContentMenuListener?,
    private val onMultiContentClickListener: NavigationStepHandler,
    private val onCarouselOverlayClickListener: CarouselOverlayClickListener,
    private val onReferenceItemCreated: (String) -> Unit,
    private val onCompleteInfoFetchNeeded: (UiState2) -> Unit,
    private val clock: Clock2,
    private val resolutionDelay: Long,
    private val themeProvider: ComposableWrapper
) : ResourceViewHolder(binding.root) {

    private val containerView = binding.containerView
    private val headerTitleTextView = binding.carouselHeaderLayout.titleText
    private val carouselRecyclerView = binding.carouselRecyclerView
    /**
     * Captured once at construction, before any bind can replace it with a gradient, so it can be
     * put back later.
     */
    private val defaultBackground = itemView.background

    /**
     * The inner list's touch listener added by the last bind, removed before the next bind adds its
     * own so a recycled holder reports each finger lift once.
     */
    private var seeAllTouchListener: RecyclerView.OnItemTouchListener? = null

    /**
     * Items that are not a CarouselUiState are ignored and leave the holder as it was.
     */
    override fun bind(item: Any?, index: Int) {
        (item as? ContainerUiState.CarouselUiState)?.let { model ->
            if (isHero(model.contentListType)) {
                // On the hero path the Compose view is shown and the classic view group is hidden,
                // so only one of the two draws at a time.
                binding.carouselComposeView.apply {
                    visibility = View.VISIBLE
                    setContent {
                        themeProvider.Render {
                            QubCarousel(
                                state = model,
                                onMultiContentClickListener = onMultiContentClickListener,
                                seeAllListener = onMultiContentSeeAllClickListener,
                                contentMenuListener = moreMenuItemClickListener,
                                modifier = Modifier.padding(
                                    start = 0.dp,
                                    top = dimensionResource(
                                        if (model.isUseBackgroundActive) R.dimen.medium_spacing
                                        else R.dimen.small_spacing
                                    ),
                                    end = 0.dp,
                                    bottom = dimensionResource(
                                        if (model.isUseBackgroundActive) R.dimen.no_padding
                                        else R.dimen.no_padding
                                    ),
                                ),
                            )
                        }
                    }
                }
                binding.carouselAndroidViewGroup.visibility = View.GONE
                // Only the model is reported; the fetch itself happens elsewhere, and a later bind
                // is what shows its result.
                if (model.isCompleteInfoNeeded) {
                    onCompleteInfoFetchNeeded(model)
                }
            } else {
                // Hides the Compose view in case this recycled holder last showed a hero section.
                binding.carouselComposeView.visibility = View.GONE
                binding.carouselAndroidViewGroup.visibility = View.VISIBLE
                updateCarouselState(model, index)
            }
        }
    }


    /**
     * The second argument is the section's index on the page and is only passed on to
     * bindCarousel.
     */
    private fun updateCarouselState(model: ContainerUiState.CarouselUiState, index: Int) {
        when {
            isHeaderHidden(model) -> {
                headerTitleTextView.visibility = View.GONE
                containerView.setHeightDp(0)
            }

            else -> {
                // Puts back wrap-content height, undoing the 0 dp height the other branch sets, so
                // a recycled holder is not left collapsed.
                containerView.setWrapContentHeight()
                bindCarousel(model, index)
            }
        }
    }

    /**
     * Clamps the item count to the range 1..3: 0 items give 1, 2 give 2, 5 give 3.
     */
    private fun getItemSpanCount(model: ContainerUiState.CarouselUiState): Int {
        return minOf(
            maxOf(
                model.items.size,
                1
            ),
            3
        )
    }

    /**
     * The list type is tested in this order: mosaic, then multi-column, then list; anything else
     * falls through to the horizontal carousel.
     */
    private fun createLayoutManager(
        context: Context,
        models: ContainerUiState.CarouselUiState
    ): LinearLayoutManager {
        return when {
            isMosaic(models.contentListType) -> {
                // A vertical grid whose span count comes from resolveSpanCount.
                GridLayoutManager(context, resolveSpanCount(context, models))
            }

            isMultiColumn(models.contentListType) -> {
                // One span per item, at most three
                GridLayoutManager(context, resolveSpanCount(context, models), GridLayoutManager.HORIZONTAL, false)
            }

            isList(models.contentListType) -> {
                // Items stack in a single vertical column.
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            }
            //Carousel
            else -> {
                // The default horizontal carousel used for every other list type.
                ExtraSpaceLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL)
            }
        }
    }

    /**
     * Mosaic takes its span count from the view state when that is set, and otherwise from the
     * integer resource tied to the presentation format. Multi-column uses the clamped item count,
     * and every other type uses 1.
     */
    private fun resolveSpanCount(context: Context, models: ContainerUiState.CarouselUiState): Int {
        return if (isMosaic(models.contentListType)) {
            // spanCount is converted with toInt, so a fractional value is cut short; for example
            // 2.7 becomes 2.
            models.viewUiState?.spanCount?.toInt() ?: context.resources.getInteger(
                models.presentationFormatEnum.spanCount()
            )
        } else if (isMultiColumn(models.contentListType)) {
            getItemSpanCount(models)
        } else {
            1
        }
    }

    /**
     * Called on every bind; a null model or an unsupported type still leaves the list with no
     * decorations.
     */
    private fun addSpacingDecoration(
        recyclerView: RecyclerView,
        context: Context,
        models: ContainerUiState.CarouselUiState?,
    ) {
        // Removing the old decorations first keeps repeated binds on a recycled holder from
        // stacking spacing.
        recyclerView.removeItemDecorations()
        models?.let { model ->
            if (!isSupportedListType(model.contentListType)) return

            val spanCount = resolveSpanCount(context, model)
            // The spacing comes only from the first item; an empty list or a null value gives -1,
            // which means no decoration is added.
            val spacingInt = model.items.getOrNull(0)?.verticalSpacing ?: -1
            if (spacingInt != -1) {
                recyclerView.addItemDecoration(SpacingItemDecoration(context, spacingInt, spanCount))
            }
        }
    }

    /**
     * Plain carousels are left out, so they never get a spacing decoration.
     */
    private fun isSupportedListType(contentListType: ContentListTypeEnum): Boolean {
        return isMosaic(contentListType) ||
                isMultiColumn(contentListType) || isList(contentListType)
    }

    private fun isHeaderHidden(model: ContainerUiState.CarouselUiState): Boolean {
        return false
    }

    /**
     * Card-two items count as banners; in a list section they remove the horizontal padding.
     */
    private fun containsBannerItem(model: ContainerUiState.CarouselUiState?): Boolean {
        return model?.items?.any { it is ItemUiState.CardTwoItemUiState } == true
    }

    /**
     * Card-eight items trigger the see-all spacing case in applyPadding.
     */
    private fun containsSeeAllItem(model: ContainerUiState.CarouselUiState?): Boolean {
        return model?.items?.any { it is ItemUiState.CardEightItemUiState } == true
    }

    /**
     * The order matters: the adapter and layout manager are set before the decorations that depend
     * on the span count, and padding is set after the header and footer are bound.
     */
    private fun bindCarousel(model: ContainerUiState.CarouselUiState, index: Int) {
        carouselRecyclerView.apply {
            adapter = createAdapter(model)
            layoutManager = createLayoutManager(itemView.context, model)
            // Keeps the inner list from taking part in nested scrolling with an enclosing
            // scrolling parent.
            isNestedScrollingEnabled = false
            addSpacingDecoration(this, itemView.context, model)
            // Without this removal, each rebind would add another listener and one finger lift
            // would be reported several times.
            seeAllTouchListener?.let { removeOnItemTouchListener(it) }
            addOnItemTouchListener(object : RecyclerView.OnItemTouchListener {
                override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                    // Notify the see-all listener when a tap ends
                    if (e.action == MotionEvent.ACTION_UP) {
                        // Reports the holder's own position in the outer adapter, not the position
                        // of the child that was touched, and it fires on every lift inside the
                        // list.
                        onMultiContentSeeAllClickListener?.onSeeAllClick(absoluteAdapterPosition)
                    }
                    return false // Allow touch event to be handled by children
                }

                override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
                }

                override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {
                }
            }.also { seeAllTouchListener = it })
            // Passes both the page index given to bind and the holder's current adapter position
            // to the header and footer binding.
            bind(
                headerBinding = binding.carouselHeaderLayout,
                footerBinding = binding.carouselFooterLayout,
                state = model,
                position = index,
                itemPosition = absoluteAdapterPosition,
                listener = onMultiContentSeeAllClickListener,
                onMultiContentClickListener = onMultiContentClickListener,
                lifecycleOwner = lifecycleOwner,
                fragmentManager = fragmentManager
            )
        }

        // Runs on every bind, so padding and margins left over from the previous section are
        // reset.
        applyPadding(model)

        // A color of 0 counts as unset. The gradient is only built when both ends are set;
        // otherwise the layout's default background is restored.
        if (model.startBackgroundColor != 0 && model.endBackgroundColor != 0) {
            // Built only when both ends are nonzero; for example, a start color of 0 with a
            // nonzero end color falls through to the default background.
            itemView.background = createGradientDrawable(
                itemView.context, model.startBackgroundColor, model.endBackgroundColor
            )
        } else {
            itemView.background = defaultBackground
        }

        // A mode of NONE hides the overlay so the list underneath takes touches again.
        if (model.containerOverlayMode == ContainerOverlayMode.NONE) {
            binding.carouselRecyclerOverlay.visibility = View.GONE
        } else {
            binding.carouselRecyclerOverlay.let { overlay ->
                overlay.visibility = View.VISIBLE
                overlay.isClickable = true // Intercept touches
                overlay.isFocusable = true
                overlay.setContent {
                    themeProvider.Render {
                        // showNoProgress is false only for NOT_CONNECTED; every other non-NONE
                        // mode passes true.
                        QubCarouselOverlay(
                            showNoProgress = model.containerOverlayMode != ContainerOverlayMode.NOT_CONNECTED,
                            onCarouselOverlayClickListener = onCarouselOverlayClickListener
                        )
                    }
                }
            }

        }

        // Runs after the section is fully drawn with the data it has, so the request never holds
        // up the first render.
        if (model.isCompleteInfoNeeded) {
            onCompleteInfoFetchNeeded(model)
        }

    }

    /**
     * Every branch builds a MultiContentAdapter from the same items and listeners; how items are
     * arranged differs only through createLayoutManager.
     */
    private fun createAdapter(model: ContainerUiState.CarouselUiState): RecyclerView.Adapter<*> =
        when {
            isMosaic(model.contentListType) -> {
                MultiContentAdapter(
                    model.items,
                    navigator,
                    moreMenuItemClickListener,
                    lifecycleOwner = lifecycleOwner,
                    onMultiContentClickListener = onMultiContentClickListener,
                    onReferenceItemCreated = onReferenceItemCreated,
                    clock = clock,
                    resolutionDelay = resolutionDelay,
                    themeProvider = themeProvider,
                )
            }

            isMultiColumn(model.contentListType) -> {
                MultiContentAdapter(
                    model.items,
                    navigator,
                    moreMenuItemClickListener,
                    lifecycleOwner = lifecycleOwner,
                    onMultiContentClickListener = onMultiContentClickListener,
                    onReferenceItemCreated = onReferenceItemCreated,
                    clock = clock,
                    resolutionDelay = resolutionDelay,
                    themeProvider= themeProvider,
                )
            }

            isList(model.contentListType) -> {
                MultiContentAdapter(
                    model.items,
                    navigator,
                    moreMenuItemClickListener,
                    lifecycleOwner = lifecycleOwner,
                    onMultiContentClickListener = onMultiContentClickListener,
                    onReferenceItemCreated = onReferenceItemCreated,
                    clock = clock,
                    resolutionDelay = resolutionDelay,
                    themeProvider = themeProvider,
                )
            }

            else -> MultiContentAdapter(
                model.items,
                navigator,
                moreMenuItemClickListener,
                lifecycleOwner = lifecycleOwner,
                onMultiContentClickListener = onMultiContentClickListener,
                onReferenceItemCreated = onReferenceItemCreated,
                clock = clock,
                resolutionDelay = resolutionDelay,
                themeProvider = themeProvider,
            )
        }


    /**
     * Sets a baseline of small_spacing horizontal padding and top margin, which applyPadding then
     * overrides by type.
     */
    private fun applyDefaultPadding() {
        carouselRecyclerView.setPadding(
            resources.getDimension(R.dimen.small_spacing).toInt(), 0,
            resources.getDimension(R.dimen.small_spacing).toInt(), 0
        )

        carouselRecyclerView.setMarginsPx(
            null,
            resources.getDimension(R.dimen.small_spacing).toInt(),
            null,
            0
        )
    }

    /**
     * Vertical padding grows from small to medium spacing when a background is active, giving the
     * gradient room around the list.
     */
    private fun setContainerSpacing(isBackgroundActive: Boolean) {
        containerView.setVerticalPadding(
            (if (isBackgroundActive) resources.getDimension(R.dimen.medium_spacing)
            else resources.getDimension(R.dimen.small_spacing)).toInt()
        )
    }

    /**
     * The branches are tested in order and only the first match applies, so a list that holds
     * see-all items gets list padding, not the see-all reset.
     */
    private fun applyPadding(model: ContainerUiState.CarouselUiState) {
        applyDefaultPadding()
        setContainerSpacing(model.isUseBackgroundActive)

        when {
            isList(model.contentListType) -> {
                carouselRecyclerView.setMarginsPx(
                    null,
                    itemView.context.resources.getDimension(R.dimen.small_spacing).toInt(),
                    null
                )

                // Banner items in a list fill the full width, so all padding is cleared.
                if (containsBannerItem(model)) {
                    carouselRecyclerView.setPadding(0, 0, 0, 0)
                } else {
                    carouselRecyclerView.setPadding(
                        resources.getDimension(R.dimen.twelve_dp_spacing).toInt(), 0,
                        resources.getDimension(R.dimen.twelve_dp_spacing).toInt(), 0
                    )
                }
            }

            isMultiColumn(model.contentListType) -> {
                // Only the left padding changes to spacing; top, right and bottom keep the values
                // applyDefaultPadding set.
                carouselRecyclerView.setPadding(
                    itemView.context.resources.getDimension(R.dimen.spacing).toInt(),
                    carouselRecyclerView.paddingTop,
                    carouselRecyclerView.paddingRight,
                    carouselRecyclerView.paddingBottom
                )
            }

            // Reached only when the type is neither list nor multi-column.
            model.isMonoSource && isMulti(model.presentationFormatEnum) -> {
                carouselRecyclerView.setMarginsPx(
                    null, itemView.context.resources.getDimension(R.dimen.small_spacing).toInt(),
                    null
                )
            }

            // Removes the top margin and the container's vertical padding, overriding
            // setContainerSpacing.
            containsSeeAllItem(model) -> {
                carouselRecyclerView.setMarginsPx(null, 0, null)
                containerView.setVerticalPadding(0)
            }
        }
    }

    /**
     * Drops the inner list's adapter so it stops holding the section's items until the next bind
     * sets a new one.
     */
    fun clearAdapter() {
        carouselRecyclerView.adapter = null
    }
}
