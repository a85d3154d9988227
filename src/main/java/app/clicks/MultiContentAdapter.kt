/*
 * Turns a paged list of mixed UiState2 items into RecyclerView rows, choosing each row's holder
 * from the item's UiStateTypeEnum. getItemViewType maps an item to its type's ordinal.
 * onCreateViewHolder inflates the layout for that ordinal, checks the required child views by ID
 * and builds the holder, handing it the listeners given to the constructor. onBindViewHolder binds
 * the state to that holder, then asks for complete info and reports reference items to resolve.
 * Carousel holders get the same callbacks, clock and delay, and their inner adapter is cleared
 * when the row is recycled.
 */
package app.clicks

import app.labels.LabelProvider
import ads.AdSlotRenderer
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.carousel.AdViewHolder
import app.carousel.CardSixViewHolder
import app.carousel.CardSixteenViewHolder
import app.carousel.CardStickyViewHolder
import app.carousel.CardTenStandaloneViewHolder
import app.carousel.CardThirteenViewHolder
import app.carousel.CardTwelveViewHolder
import app.carousel.CardTwoStandaloneViewHolder
import navigation.NavigationStepHandler
import com.airbnb.lottie.LottieAnimationView
import com.sydarix.qub.common.media.dto.library.ContentDto
import com.sydarix.qub.toolbox.LoadStateAdapter
import com.sydarix.qub.toolbox.ResourceViewHolder
import com.sydarix.qub.toolbox.isResolutionDelayPassed
import com.sydarix.qub.toolbox.multicontent.carousel.MultiContentRecyclerView
import com.sydarix.qub.toolbox.multicontent.carousel.view.CardElevenView
import com.sydarix.qub.toolbox.multicontent.state.UiStateTypeEnum
import com.nurun.tva_sports.R
import app.multicontent.viewholder.ComboViewHolder
import customPage.CustomPageNotificationsViewHolder
import customPage.CustomPageViewHolder
import app.ui.binding.AdViewItemBinding
import app.ui.binding.CardEighteenBinding
import app.ui.binding.CardElevenBinding
import app.ui.binding.MultiContentScreenBinding as CarouselBinding
import app.ui.binding.ComboBinding
import app.ui.binding.ComposeContainerBinding
import app.ui.binding.ComposeContainerBinding2
import app.ui.binding.CardSixteenComposeBinding as ComposeHostA
import app.ui.binding.ComposeContainerBinding as ComposeHostB
import app.ui.binding.CardTenStandaloneComposeBinding as ComposeHostD
import binding.CardThirteenBinding as ComposeHostE
import binding.CardTwelveBinding as ComposeHostG
import app.ui.binding.ComposeRootBinding
import databinding.CustomPageBinding
import app.ui.binding.MultiContentHeaderBinding
import app.ui.binding.SeeMoreBinding
import app.ui.decoration.DecorationProvider
import app.moremenu.ContentMenuListener
import app.navigation.click.ContentClickListener
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import app.multicontent.ui.CarouselOverlayClickListener
import app.paging.LoadStateListener
import app.cards2.PlaceholderViewHolder
import app.typography.ComposableWrapper
import time.Clock2
import ui.state.CardItem
import ui.state.CardPresenter
import ui.state.ContainerUiState
import ui.state.ItemUiState2
import ui.state.UiState2
import ui.state.isCompleteInfoNeeded
import ui.state.type
import service.base.DefaultServiceBase
import viewcommand.ViewCommandHandler
import util.ViewFinder

/**
 * Paging adapter that diffs items with FeedItemDiffCallback and passes each holder the listeners
 * it needs. navigator and seeAllListener are mutable, but they are read only in
 * onCreateViewHolder, so a holder receives whatever value they hold when it is created;
 * reassigning them does not reach holders built earlier. resolutionDelay and clock are used both
 * here, to decide when a CardItem is reported, and by carousel holders, which receive the same
 * values.
 */
open class MultiContentAdapter(
    context: Context?,
    loadStateListener: LoadStateListener,
    var navigator: ContentClickListener? = null,
    var seeAllListener: MultiContentSeeAllListener? = null,
    private val carouselOverlayListener: CarouselOverlayClickListener,
    private val lifecycleOwner: LifecycleOwner,
    private val fragmentManager: FragmentManager,
    private val moreMenuItemClickListener: ContentMenuListener? = null,
    private val viewCommand: ViewCommandHandler = DefaultServiceBase(),
    private val multiContentClickListener: NavigationStepHandler,
    private val referenceItemCreatedListener: (String) -> Unit,
    private val completeInfoFetchListener: (UiState2) -> Unit,
    private val shareClickListener: (ContentDto) -> Unit,
    private val itemDecoration: RecyclerView.ItemDecoration,
    private val clock: Clock2,
    private val resolutionDelay: Long,
    private val advertisementPositionResolver: LabelProvider,
    private val themeProvider: ComposableWrapper
) : LoadStateAdapter<UiState2, ResourceViewHolder>(context, loadStateListener, FeedItemDiffCallback()), KoinComponent, DecorationProvider {

    /**
     * Resolved lazily through Koin on first access, which happens only when a CARD_AD row is
     * bound; it is passed to AdViewHolder.bindAds together with the row position, this adapter's
     * hashCode() and advertisementPositionResolver.
     */
    private val viewModel: AdSlotRenderer by inject()

    // Notifies the listener when the state is, or contains, a reference item to resolve
    private fun reportReferenceItem(uiState: UiState2) {
        // Kotlin's when takes the first matching branch, so a state that is both a CardPresenter
        // and a CardItem is reported without the delay check. Carousel and combo containers are
        // reported under their own id, not the child's id, and only when at least one child is a
        // CardPresenter. States matching no branch report nothing. This runs on every bind, so the
        // listener can receive the same id many times as rows rebind.
        when (uiState) {
            is CardPresenter -> referenceItemCreatedListener.invoke(uiState.id)
            is ContainerUiState.CarouselUiState -> if (uiState.items.any { it is CardPresenter }) referenceItemCreatedListener.invoke(uiState.id)
            is ContainerUiState.ComboUiState -> if (uiState.items.any { it is CardPresenter }) referenceItemCreatedListener.invoke(uiState.id)
            is CardItem -> if (isResolutionDelayPassed(clock, resolutionDelay, uiState)) referenceItemCreatedListener.invoke(uiState.id)
        }
    }

    /**
     * Builds a new one-element list on each read, always holding the single decoration passed to
     * the constructor.
     */
    override val decorations: List<RecyclerView.ItemDecoration> get() = listOf(itemDecoration)

    /**
     * The view type is the enum ordinal, so onCreateViewHolder and onBindViewHolder must compare
     * against ordinals of the same enum. A null item, such as a slot that is not loaded yet, gets
     * EMPTY; no branch of onCreateViewHolder matches EMPTY, so it falls to the placeholder.
     */
    override fun getItemViewType(position: Int): Int =
        getItem(position)?.type?.ordinal ?: UiStateTypeEnum.EMPTY.ordinal

    override fun onBindViewHolder(holder: ResourceViewHolder, position: Int) {
        // Null items are never bound, so placeholder rows skip the bind, the complete-info request
        // and the reference report.
        val uiState = getItem(position) ?: return
        // Each branch narrows the state and the holder with safe casts. If either does not match,
        // nothing is bound, yet the two calls after this block still run for the state.
        when {
            // Example: an item whose type is CARD_AD but which is not an AdItemUiState, or a
            // holder that is not an AdViewHolder, leaves the row unbound without an error.
            getItemViewType(position) == UiStateTypeEnum.CARD_AD.ordinal -> (uiState as? ItemUiState2.AdItemUiState)?.let { (holder as? AdViewHolder)?.bindAds(it, viewModel, position, hashCode(), advertisementPositionResolver) }
            // A reference custom page only gets its loading state here; once it resolves to
            // CUSTOM_PAGE_REAL_ESTATE the view type changes, and the next branch binds the real
            // data.
            getItemViewType(position) == UiStateTypeEnum.REF_CUSTOM_PAGE.ordinal -> (holder as? CustomPageViewHolder)?.showLoading()
            getItemViewType(position) == UiStateTypeEnum.CUSTOM_PAGE_REAL_ESTATE.ordinal -> (uiState as? ItemUiState2.CustomPageRealEstateItemUiState)?.let { (holder as? CustomPageViewHolder)?.bind(it) }
            getItemViewType(position) == UiStateTypeEnum.CUSTOM_PAGE_NOTIFICATIONS.ordinal -> (uiState as? ItemUiState2.CustomPageNotificationsItemUiState)?.let { (holder as? CustomPageNotificationsViewHolder)?.bind(it) }
            getItemViewType(position) == UiStateTypeEnum.CARD_TWO.ordinal -> (uiState as? ItemUiState2.CardTwoStandaloneItemUiState)?.let { (holder as? CardTwoStandaloneViewHolder)?.bind(it) }
            // The reference type and the resolved type share one holder class, which receives the
            // whole UiState2 without narrowing, so it must handle both forms itself. The same
            // holds for the following card branches up to the sticky card.
            getItemViewType(position) == UiStateTypeEnum.REF_CARD_SIX.ordinal || getItemViewType(position) == UiStateTypeEnum.CARD_SIX.ordinal -> (holder as? CardSixViewHolder)?.bind(uiState)
            getItemViewType(position) == UiStateTypeEnum.REF_CARD_TEN.ordinal || getItemViewType(position) == UiStateTypeEnum.CARD_TEN.ordinal -> (holder as? CardTenStandaloneViewHolder)?.bind(uiState)
            getItemViewType(position) == UiStateTypeEnum.REF_CARD_TWELVE.ordinal || getItemViewType(position) == UiStateTypeEnum.CARD_TWELVE.ordinal -> (holder as? CardTwelveViewHolder)?.bind(uiState)
            getItemViewType(position) == UiStateTypeEnum.REF_CARD_THIRTEEN.ordinal || getItemViewType(position) == UiStateTypeEnum.CARD_THIRTEEN.ordinal -> (holder as? CardThirteenViewHolder)?.bind(uiState)
            getItemViewType(position) == UiStateTypeEnum.REF_CARD_SIXTEEN.ordinal || getItemViewType(position) == UiStateTypeEnum.CARD_SIXTEEN.ordinal -> (holder as? CardSixteenViewHolder)?.bind(uiState)
            getItemViewType(position) == UiStateTypeEnum.REF_CARD_STICKY.ordinal || getItemViewType(position) == UiStateTypeEnum.CARD_STICKY.ordinal -> (holder as? CardStickyViewHolder)?.bind(uiState)
            // A combo is bound only when the state really is a ComboUiState; its children reach
            // the holder inside that state.
            getItemViewType(position) == UiStateTypeEnum.COMBO.ordinal -> (uiState as? ContainerUiState.ComboUiState)?.let { (holder as? ComboViewHolder)?.bind(it) }
            // Carousel is the only branch that also checks the state's class in the condition and
            // calls bind on the base holder type, passing the position as well.
            getItemViewType(position) == UiStateTypeEnum.CAROUSEL.ordinal && uiState is ContainerUiState.CarouselUiState -> holder.bind(uiState, position)
        }
        // Runs after binding, so a row shows what it already has while the fuller data is fetched;
        // the listener gets the whole state and is asked again on each rebind for as long as
        // isCompleteInfoNeeded holds.
        if (uiState.isCompleteInfoNeeded()) completeInfoFetchListener(uiState)
        // Reporting comes last, after the request for complete info, and applies to every non-null
        // row, whatever branch above matched.
        reportReferenceItem(uiState)
    }

    /**
     * Each reference type and its resolved type inflate the same layout and build the same holder
     * class, but because their view types differ, RecyclerView keeps their holders apart and
     * builds a fresh holder when a row turns from reference to resolved.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ResourceViewHolder {
        return when {
            // Ad rows use a generated binding that inflates straight into the parent without
            // attaching it, as RecyclerView requires.
            viewType == UiStateTypeEnum.CARD_AD.ordinal -> {
                AdViewHolder(AdViewItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }

            // Reference and resolved custom pages share this layout; the holder is bound with
            // showLoading or bind depending on the type.
            viewType == UiStateTypeEnum.CUSTOM_PAGE_REAL_ESTATE.ordinal || viewType == UiStateTypeEnum.REF_CUSTOM_PAGE.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_custom_page_real_estate, parent, false)
                // Binds the inflated layout, failing on the first missing child view
                var missingId = R.id.customPageBackgroundImageView
                // The background image, guideline and header text are only checked for presence;
                // they are not passed to CustomPageBinding.
                if ((ViewFinder.findChildViewById(R.id.customPageBackgroundImageView, view) as ImageView?) != null) {
                    missingId = R.id.customPageButton
                    val button = ViewFinder.findChildViewById(R.id.customPageButton, view) as Button?
                    if (button != null) {
                        missingId = R.id.customPageContainer
                        val container = ViewFinder.findChildViewById(R.id.customPageContainer, view) as ConstraintLayout?
                        if (container != null) {
                            missingId = R.id.customPageGuideline
                            if ((ViewFinder.findChildViewById(R.id.customPageGuideline, view) as Guideline?) != null) {
                                missingId = R.id.customPageHeaderTextView
                                if ((ViewFinder.findChildViewById(R.id.customPageHeaderTextView, view) as TextView?) != null) {
                                    missingId = R.id.customPageIconImageView
                                    val iconImageView = ViewFinder.findChildViewById(R.id.customPageIconImageView, view) as ImageView?
                                    if (iconImageView != null) {
                                        missingId = R.id.customPageLottieAnimation
                                        val lottieAnimation = ViewFinder.findChildViewById(R.id.customPageLottieAnimation, view) as LottieAnimationView?
                                        if (lottieAnimation != null) {
                                            missingId = R.id.customPageLottieAnimationContainer
                                            val lottieAnimationContainer = ViewFinder.findChildViewById(R.id.customPageLottieAnimationContainer, view) as ConstraintLayout?
                                            if (lottieAnimationContainer != null) {
                                                missingId = R.id.customPageProgressBar
                                                val progressBar = ViewFinder.findChildViewById(R.id.customPageProgressBar, view) as ProgressBar?
                                                if (progressBar != null) {
                                                    missingId = R.id.customPageRecyclerView
                                                    val recyclerView = ViewFinder.findChildViewById(R.id.customPageRecyclerView, view) as RecyclerView?
                                                    if (recyclerView != null) {
                                                        missingId = R.id.customPageTitleTextView
                                                        val titleTextView = ViewFinder.findChildViewById(R.id.customPageTitleTextView, view) as TextView?
                                                        if (titleTextView != null) {
                                                            // Casting the root to CardView means the layout's
                                                            // root must be a CardView, or this throws
                                                            // ClassCastException.
                                                            val binding = CustomPageBinding(
                                                                view as CardView, button, container, iconImageView, lottieAnimation,
                                                                lottieAnimationContainer, progressBar, recyclerView, titleTextView
                                                            )
                                                            // Returning from inside the innermost check is the
                                                            // only way out of this branch without throwing.
                                                            return CustomPageViewHolder(binding, multiContentClickListener)
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when a lookup returned null; getResourceName turns the stored ID
                // into its resource name for the message.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            // The notifications layout's root must be a ComposeView, since it is cast directly; if
            // inflate yields null, this fails with "rootView" before the cast.
            viewType == UiStateTypeEnum.CUSTOM_PAGE_NOTIFICATIONS.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_custom_page_notifications, parent, false)
                    ?: throw NullPointerException("rootView")
                // multiContentClickListener is handed over as the retry action, so a retry from
                // this row goes through the same navigation handler as a click.
                CustomPageNotificationsViewHolder(
                    binding = ComposeContainerBinding(view as ComposeView),
                    retryAction = multiContentClickListener,
                    themeProvider = themeProvider
                )
            }

            // Standalone card two is the only card holder here that also gets the more-menu
            // listener, which may be null.
            viewType == UiStateTypeEnum.CARD_TWO.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_card_two_standalone, parent, false)
                    ?: throw NullPointerException("rootView")
                CardTwoStandaloneViewHolder(
                    binding = ComposeRootBinding(view as ComposeView),
                    onMultiContentClickListener = multiContentClickListener,
                    themeProvider = themeProvider,
                    moreMenuItemClickListener = moreMenuItemClickListener
                )
            }

            // Reference and resolved card six share this ComposeView-rooted layout; the cast fails
            // with ClassCastException if the root changes type.
            viewType == UiStateTypeEnum.CARD_SIX.ordinal || viewType == UiStateTypeEnum.REF_CARD_SIX.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_card_six, parent, false)
                    ?: throw NullPointerException("rootView")
                CardSixViewHolder(
                    binding = ComposeContainerBinding2(view as ComposeView),
                    onMultiContentClickListener = multiContentClickListener,
                    themeProvider = themeProvider
                )
            }

            // Same pattern as card six: one ComposeView root, with a null check that throws
            // "rootView" before the cast.
            viewType == UiStateTypeEnum.CARD_TEN.ordinal || viewType == UiStateTypeEnum.REF_CARD_TEN.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_card_ten_standalone, parent, false)
                    ?: throw NullPointerException("rootView")
                CardTenStandaloneViewHolder(
                    binding = ComposeHostD(view as ComposeView),
                    onMultiContentClickListener = multiContentClickListener,
                    themeProvider = themeProvider
                )
            }

            // Card twelve follows the same ComposeView-root pattern, using its own generated
            // binding.
            viewType == UiStateTypeEnum.CARD_TWELVE.ordinal || viewType == UiStateTypeEnum.REF_CARD_TWELVE.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_card_twelve, parent, false)
                    ?: throw NullPointerException("rootView")
                CardTwelveViewHolder(
                    binding = ComposeHostG(view as ComposeView),
                    onMultiContentClickListener = multiContentClickListener,
                    themeProvider = themeProvider
                )
            }

            // Card thirteen is the only standalone card that needs the lifecycle owner, fragment
            // manager and share callback in addition to the click listener.
            viewType == UiStateTypeEnum.CARD_THIRTEEN.ordinal || viewType == UiStateTypeEnum.REF_CARD_THIRTEEN.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_card_thirteen, parent, false)
                    ?: throw NullPointerException("rootView")
                CardThirteenViewHolder(
                    binding = ComposeHostE(view as ComposeView),
                    lifecycleOwner = lifecycleOwner,
                    fragmentManager = fragmentManager,
                    onMultiContentClickListener = multiContentClickListener,
                    onShareClickListener = shareClickListener,
                    themeProvider = themeProvider
                )
            }

            // Card sixteen uses the ComposeView-root pattern with its own compose binding.
            viewType == UiStateTypeEnum.CARD_SIXTEEN.ordinal || viewType == UiStateTypeEnum.REF_CARD_SIXTEEN.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_card_sixteen, parent, false)
                    ?: throw NullPointerException("rootView")
                CardSixteenViewHolder(
                    binding = ComposeHostA(view as ComposeView),
                    onMultiContentClickListener = multiContentClickListener,
                    themeProvider = themeProvider
                )
            }

            // The sticky card reuses the plain ComposeContainerBinding type, under the alias
            // ComposeHostB.
            viewType == UiStateTypeEnum.CARD_STICKY.ordinal || viewType == UiStateTypeEnum.REF_CARD_STICKY.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_card_sticky, parent, false)
                    ?: throw NullPointerException("rootView")
                CardStickyViewHolder(
                    binding = ComposeHostB(view as ComposeView),
                    onMultiContentClickListener = multiContentClickListener,
                    themeProvider = themeProvider
                )
            }

            // The combo layout nests sub-layouts that are bound with their own generated bindings:
            // cards 1, 2, 3 and 4T use the card-eleven layout, cards 4, 5 and 6 use the
            // card-eighteen layout, and the footer and header use the see-more and header layouts.
            viewType == UiStateTypeEnum.COMBO.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_combo, parent, false)
                // Binds the inflated layout, failing on the first missing child view
                var missingId = R.id.comboCard1
                // The same missingId pattern as the custom page: each ID is recorded before its
                // lookup, so the exception at the end names the first view that could not be
                // found.
                val card1View = ViewFinder.findChildViewById(R.id.comboCard1, view) as View?
                if (card1View != null) {
                    val card1 = CardElevenBinding.bind(card1View)
                    missingId = R.id.comboCard1T
                    // Unlike the other slots, card1T is expected to be a CardElevenView itself
                    // rather than an included layout to bind.
                    val card1T = ViewFinder.findChildViewById(R.id.comboCard1T, view) as CardElevenView?
                    if (card1T != null) {
                        missingId = R.id.comboCard2
                        val card2View = ViewFinder.findChildViewById(R.id.comboCard2, view) as View?
                        if (card2View != null) {
                            val card2 = CardElevenBinding.bind(card2View)
                            missingId = R.id.comboCard3
                            val card3View = ViewFinder.findChildViewById(R.id.comboCard3, view) as View?
                            if (card3View != null) {
                                val card3 = CardElevenBinding.bind(card3View)
                                missingId = R.id.comboCard4
                                val card4View = ViewFinder.findChildViewById(R.id.comboCard4, view) as View?
                                if (card4View != null) {
                                    val card4 = CardEighteenBinding.bind(card4View)
                                    missingId = R.id.comboCard4T
                                    val card4TView = ViewFinder.findChildViewById(R.id.comboCard4T, view) as View?
                                    if (card4TView != null) {
                                        val card4T = CardElevenBinding.bind(card4TView)
                                        missingId = R.id.comboCard5
                                        val card5View = ViewFinder.findChildViewById(R.id.comboCard5, view) as View?
                                        if (card5View != null) {
                                            val card5 = CardEighteenBinding.bind(card5View)
                                            missingId = R.id.comboCard6
                                            val card6View = ViewFinder.findChildViewById(R.id.comboCard6, view) as View?
                                            if (card6View != null) {
                                                val card6 = CardEighteenBinding.bind(card6View)
                                                missingId = R.id.comboContentLayout
                                                val contentLayout = ViewFinder.findChildViewById(R.id.comboContentLayout, view) as ConstraintLayout?
                                                if (contentLayout != null) {
                                                    missingId = R.id.comboFooterLayout
                                                    val footerView = ViewFinder.findChildViewById(R.id.comboFooterLayout, view) as View?
                                                    if (footerView != null) {
                                                        val footer = SeeMoreBinding.bind(footerView)
                                                        missingId = R.id.comboHeaderLayout
                                                        val headerView = ViewFinder.findChildViewById(R.id.comboHeaderLayout, view) as View?
                                                        if (headerView != null) {
                                                            val header = MultiContentHeaderBinding.bind(headerView)
                                                            // The root is cast to ConstraintLayout, so the combo
                                                            // layout's root must stay a ConstraintLayout.
                                                            val binding = ComboBinding(
                                                                view as ConstraintLayout, card1, card1T, card2, card3,
                                                                card4, card4T, card5, card6, contentLayout, footer, header
                                                            )
                                                            // seeAllListener is read here, so the combo holder
                                                            // keeps the value it had at creation time.
                                                            return ComboViewHolder(
                                                                binding = binding,
                                                                lifecycleOwner = lifecycleOwner,
                                                                fragmentManager = fragmentManager,
                                                                moreMenuItemClickListener = moreMenuItemClickListener,
                                                                seeAllClickListener = seeAllListener,
                                                                clickListener = multiContentClickListener,
                                                                themeProvider = themeProvider
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the combo lookups returned null.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            // The carousel layout holds both a ComposeView and a MultiContentRecyclerView, along
            // with an overlay ComposeView and a group of Android views.
            viewType == UiStateTypeEnum.CAROUSEL.ordinal -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.item_home_carousel, parent, false)
                // Binds the inflated layout, failing on the first missing child view
                var missingId = R.id.carouselAndroidViewGroup
                // The same missingId pattern: each ID is recorded before it is looked up, so a
                // failure names the missing child.
                val androidViewGroup = ViewFinder.findChildViewById(R.id.carouselAndroidViewGroup, view) as Group?
                if (androidViewGroup != null) {
                    missingId = R.id.carouselComposeView
                    val composeView = ViewFinder.findChildViewById(R.id.carouselComposeView, view) as ComposeView?
                    if (composeView != null) {
                        missingId = R.id.carouselFooterLayout
                        val footerView = ViewFinder.findChildViewById(R.id.carouselFooterLayout, view) as View?
                        if (footerView != null) {
                            val footer = SeeMoreBinding.bind(footerView)
                            missingId = R.id.carouselHeaderLayout
                            val headerView = ViewFinder.findChildViewById(R.id.carouselHeaderLayout, view) as View?
                            if (headerView != null) {
                                val header = MultiContentHeaderBinding.bind(headerView)
                                missingId = R.id.carouselRecyclerOverlay
                                val recyclerOverlay = ViewFinder.findChildViewById(R.id.carouselRecyclerOverlay, view) as ComposeView?
                                if (recyclerOverlay != null) {
                                    missingId = R.id.carouselRecyclerView
                                    val recyclerView = ViewFinder.findChildViewById(R.id.carouselRecyclerView, view) as MultiContentRecyclerView?
                                    if (recyclerView != null) {
                                        val root = view as ConstraintLayout
                                        // The root ConstraintLayout is passed twice, as the
                                        // binding's root and as its last view argument.
                                        val binding = CarouselBinding(root, androidViewGroup, composeView, footer, header, recyclerOverlay, recyclerView, root)
                                        // The carousel holder receives the reference and
                                        // complete-info callbacks, the clock and the resolution
                                        // delay, so its inner items can be reported by the same
                                        // rules the adapter uses for top-level rows.
                                        return MultiContentScreenViewHolder(
                                            binding = binding,
                                            navigator = navigator,
                                            onMultiContentSeeAllClickListener = seeAllListener,
                                            lifecycleOwner = lifecycleOwner,
                                            fragmentManager = fragmentManager,
                                            moreMenuItemClickListener = moreMenuItemClickListener,
                                            onMultiContentClickListener = multiContentClickListener,
                                            onCarouselOverlayClickListener = carouselOverlayListener,
                                            onReferenceItemCreated = referenceItemCreatedListener,
                                            onCompleteInfoFetchNeeded = completeInfoFetchListener,
                                            clock = clock,
                                            resolutionDelay = resolutionDelay,
                                            themeProvider = themeProvider
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when one of the carousel lookups returned null.
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }

            else -> {
                // Any view type without a branch, including EMPTY, gets a bare View;
                // onBindViewHolder never binds it, since null items return early and no bind
                // branch matches these types.
                PlaceholderViewHolder(View(parent.context))
            }
        }
    }

    /**
     * Only carousel holders are cleared when recycled, which releases their inner adapter before
     * the holder is reused; all other holders are left as they were.
     */
    override fun onViewRecycled(holder: ResourceViewHolder) {
        (holder as? MultiContentScreenViewHolder)?.clearAdapter()
    }
}
