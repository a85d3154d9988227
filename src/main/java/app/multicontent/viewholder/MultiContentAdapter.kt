/*
 * Turns a list of item UI states into RecyclerView rows by comparing each row's view type with
 * `UiStateTypeEnum` ordinals. `onCreateViewHolder` builds a holder class for a view type, and
 * `bindItem` casts the holder and the state back to the matching types, so the two methods must
 * map each type to the same holder class. CardFour holders report taps through
 * `selectionForwarder`, which stores the selected position, redraws every row and passes the
 * position on to the caller's listener. When the adapter is built and on each `updateItems`, ids
 * of qualifying items are sent to `onReferenceItemCreated`.
 */
package app.multicontent.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.cards2.CardFourViewHolder
import app.cards2.CardTwoViewHolder
import app.cards2.PlaceholderViewHolder
import app.moremenu.ContentMenuListener
import app.navigation.click.ContentClickListener
import app.typography.ComposableWrapper
import ui.adapter.StateListAdapter
import app.ui.binding.CardFourBinding
import app.ui.binding.CardSeventeenBinding
import app.ui.binding.CardTwoBinding
import app.ui.binding.ComposeHostBinding
import app.ui.binding.ItemCardOneBinding
import app.ui.binding.ComposeSlotBinding
import app.ui.binding.ComposeViewBinding
import app.ui.binding.ComposeWrapperBinding
import app.ui.binding.ItemCardTenBinding
import app.ui.binding.ItemCardThreeBinding
import app.ui.binding.ItemCardTwentyBinding
import com.sydarix.qub.toolbox.isResolutionDelayPassed
import com.sydarix.qub.toolbox.multicontent.state.UiStateTypeEnum
import multicontent.carousel.viewholder.CardEightViewHolder
import multicontent.carousel.viewholder.CardOneViewHolder
import multicontent.carousel.viewholder.CardSevenViewHolder
import multicontent.carousel.viewholder.CardTenViewHolder
import multicontent.carousel.viewholder.CardThreeViewHolder
import multicontent.carousel.viewholder.CardTwentyViewHolder
import navigation.NavigationStepHandler
import org.koin.core.component.KoinComponent
import time.Clock2 as Clock
import ui.state.CardItem
import ui.state.CardPresenter
import ui.state.ItemUiState

class MultiContentAdapter(
    itemUiStates: List<ItemUiState> = emptyList(),
    navigator: ContentClickListener? = null,
    private val moreMenuItemClickListener: ContentMenuListener? = null,
    private val onPositionSelectedListener: OnPositionSelectedListener? = null,
    lifecycleOwner: LifecycleOwner,
    private val onMultiContentClickListener: NavigationStepHandler,
    private val onReferenceItemCreated: (String) -> Unit = { },
    private val clock: Clock,
    private val resolutionDelay: Long,
    private val themeProvider: ComposableWrapper,
) :
    StateListAdapter<RecyclerView.ViewHolder>(itemUiStates, navigator, lifecycleOwner),
    KoinComponent {

    // Index handed to every CardFour bind as the selected row; it starts at 0 before any tap, and
    // only `selectionForwarder` changes it.
    private var selectedPosition: Int = 0

    // Given to CardFour holders in place of the caller's listener, so the adapter records the
    // position before the caller hears of it. The full `notifyDataSetChanged` rebinds every row,
    // so the old and new selected CardFour rows both redraw with the new `selectedPosition`.
    private val selectionForwarder = object : OnPositionSelectedListener {
        override fun onPositionSelected(position: Int) {
            // The qualified `this` is required because a bare `this` here means the anonymous
            // listener object, not the adapter.
            this@MultiContentAdapter.selectedPosition = position
            notifyDataSetChanged()
            onPositionSelectedListener?.onPositionSelected(position)
        }
    }

    // Reports the initial list once; the callback therefore fires during construction, before the
    // caller has the adapter reference.
    init {
        reportReferenceItems()
    }

    fun getSelectedPosition(): Int {
        return selectedPosition
    }

    // Replaces the whole list and redraws every row, then reports ids again for the full new list,
    // so an id still present from the previous list reaches `onReferenceItemCreated` a second
    // time.
    fun updateItems(states: List<ItemUiState>) {
        items = states
        notifyDataSetChanged()
        reportReferenceItems()
    }

    // A `CardPresenter` id is always reported. A `CardItem` id is reported only if
    // `isResolutionDelayPassed(clock, resolutionDelay, item)` holds at this moment. A card still
    // inside the delay is not checked again until the next `updateItems`. The `CardPresenter`
    // branch is tested first, so an item matching both cases is reported once. Items of any other
    // kind are ignored.
    private fun reportReferenceItems() {
        items.forEach { item ->
            when {
                item is CardPresenter ->
                    item.id.let {
                        onReferenceItemCreated.invoke(it)
                    }

                item is CardItem &&
                        isResolutionDelayPassed(clock, resolutionDelay, item) ->
                    item.id.let {
                        onReferenceItemCreated.invoke(it)
                    }
            }
        }
    }

    // The view type is re-read from the position, and every branch uses `as?` casts. A holder or
    // state that does not match its view type is therefore skipped silently and leaves the row
    // showing whatever it was last bound to. The REF_ and plain variants of a card share one
    // branch and one holder class.
    override fun bindItem(viewHolder: RecyclerView.ViewHolder, state: ItemUiState, position: Int) {
        val viewType = getItemViewType(position)
        when {
            viewType == UiStateTypeEnum.REF_CARD_ONE.ordinal || viewType == UiStateTypeEnum.CARD_ONE.ordinal ->
                (viewHolder as? CardOneViewHolder)?.bind(state)

            // Only a `CardTwoItemUiState` is bound; any other state type for this view type leaves
            // the row unbound.
            viewType == UiStateTypeEnum.CARD_TWO.ordinal ->
                (state as? ItemUiState.CardTwoItemUiState)?.let {
                    (viewHolder as? CardTwoViewHolder)?.bindState(
                        it
                    )
                }

            viewType == UiStateTypeEnum.REF_CARD_THREE.ordinal || viewType == UiStateTypeEnum.CARD_THREE.ordinal ->
                (viewHolder as? CardThreeViewHolder)?.bind(state)

            // CardFour receives both its own position and `selectedPosition`, so a row at position
            // 3 with `selectedPosition` 3 is told it is the selected one.
            viewType == UiStateTypeEnum.CARD_FOUR.ordinal ->
                (state as? ItemUiState.CardFourItemUiState)?.let {
                    (viewHolder as? CardFourViewHolder)?.bindState(
                        it,
                        position,
                        selectedPosition
                    )
                }

            viewType == UiStateTypeEnum.REF_CARD_SEVEN.ordinal || viewType == UiStateTypeEnum.CARD_SEVEN.ordinal ->
                (viewHolder as? CardSevenViewHolder)?.bind(state)

            viewType == UiStateTypeEnum.CARD_EIGHT.ordinal ->
                (state as? ItemUiState.CardEightItemUiState)?.let {
                    (viewHolder as? CardEightViewHolder)?.bind(it)
                }

            // Both TEN view types bind only when the state is a `CardSixItemUiState`; any other
            // state type is skipped.
            viewType == UiStateTypeEnum.REF_CARD_TEN.ordinal || viewType == UiStateTypeEnum.CARD_TEN.ordinal ->
                (state as? ItemUiState.CardSixItemUiState)?.let {
                    (viewHolder as? CardTenViewHolder)?.bindState(it)
                }

            viewType == UiStateTypeEnum.CARD_ELEVEN.ordinal ->
                (state as? ItemUiState.CardElevenItemUiState)?.let {
                    (viewHolder as? ComposeListViewHolder)?.bind(it)
                }

            // Like the CardOne, CardThree and CardSeven branches, this passes the state to the
            // holder without checking its type here.
            viewType == UiStateTypeEnum.REF_CARD_SEVENTEEN.ordinal ||
                    viewType == UiStateTypeEnum.CARD_SEVENTEEN.ordinal ->
                (viewHolder as? CarouselCardViewHolder)?.bind(state)

            viewType == UiStateTypeEnum.CARD_EIGHTEEN.ordinal ->
                (state as? ItemUiState.CardEighteenItemUiState)?.let {
                    (viewHolder as? ComposeCardViewHolder)?.bind(it)
                }

            viewType == UiStateTypeEnum.CARD_TWENTY.ordinal ->
                (state as? ItemUiState.CardEightItemUiState3)?.let {
                    (viewHolder as? CardTwentyViewHolder)?.bind(it)
                }

            // No holder branch exists in `onCreateViewHolder` for `REF_CARD`, so these rows get
            // the blank placeholder and need no binding.
            viewType == UiStateTypeEnum.REF_CARD.ordinal -> { /* Nothing to bind */
            }
        }
    }

    // Each branch builds its holder from a layout binding inflated against `parent` and shares the
    // same `onMultiContentClickListener`; most also receive `themeProvider`. Any type without a
    // branch, such as `REF_CARD`, gets a `PlaceholderViewHolder` wrapping an empty `View`.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when {
            viewType == UiStateTypeEnum.REF_CARD_ONE.ordinal || viewType == UiStateTypeEnum.CARD_ONE.ordinal ->
                CardOneViewHolder(
                    ItemCardOneBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    onMultiContentClickListener = onMultiContentClickListener,
                    themeProvider = themeProvider
                )

            // The more-menu listener goes only to the CardTwo, CARD_ELEVEN and CARD_EIGHTEEN
            // holders; the other card types get none.
            viewType == UiStateTypeEnum.CARD_TWO.ordinal ->
                CardTwoViewHolder(
                    CardTwoBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    onMultiContentClickListener,
                    moreMenuItemClickListener
                )

            viewType == UiStateTypeEnum.REF_CARD_THREE.ordinal || viewType == UiStateTypeEnum.CARD_THREE.ordinal ->
                CardThreeViewHolder(
                    ItemCardThreeBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    onMultiContentClickListener,
                    themeProvider
                )

            // This branch receives `selectionForwarder`, not the caller's
            // `onPositionSelectedListener`, so `selectedPosition` is updated before the outer
            // listener runs. It inflates with a two-argument call, as the TEN and SEVENTEEN
            // branches also do.
            viewType == UiStateTypeEnum.CARD_FOUR.ordinal ->
                CardFourViewHolder(
                    CardFourBinding.inflate(LayoutInflater.from(parent.context), parent),
                    themeProvider,
                    selectionForwarder,
                    onMultiContentClickListener
                )

            viewType == UiStateTypeEnum.REF_CARD_SEVEN.ordinal || viewType == UiStateTypeEnum.CARD_SEVEN.ordinal ->
                CardSevenViewHolder(
                    ComposeWrapperBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    onMultiContentClickListener,
                    themeProvider
                )

            viewType == UiStateTypeEnum.CARD_EIGHT.ordinal ->
                CardEightViewHolder(
                    ComposeHostBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    onMultiContentClickListener,
                    themeProvider
                )

            viewType == UiStateTypeEnum.REF_CARD_TEN.ordinal || viewType == UiStateTypeEnum.CARD_TEN.ordinal ->
                CardTenViewHolder(
                    ItemCardTenBinding.inflate(LayoutInflater.from(parent.context), parent),
                    themeProvider,
                    onMultiContentClickListener
                )

            viewType == UiStateTypeEnum.CARD_ELEVEN.ordinal ->
                ComposeListViewHolder(
                    ComposeViewBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    moreMenuItemClickListener,
                    onMultiContentClickListener,
                    themeProvider
                )

            viewType == UiStateTypeEnum.REF_CARD_SEVENTEEN.ordinal ||
                    viewType == UiStateTypeEnum.CARD_SEVENTEEN.ordinal ->
                CarouselCardViewHolder(
                    CardSeventeenBinding.inflate(LayoutInflater.from(parent.context), parent),
                    onMultiContentClickListener,
                    themeProvider
                )

            viewType == UiStateTypeEnum.CARD_EIGHTEEN.ordinal ->
                ComposeCardViewHolder(
                    ComposeSlotBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    moreMenuItemClickListener,
                    onMultiContentClickListener,
                    themeProvider
                )

            viewType == UiStateTypeEnum.CARD_TWENTY.ordinal ->
                CardTwentyViewHolder(
                    ItemCardTwentyBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                    onMultiContentClickListener,
                    themeProvider
                )

            else -> PlaceholderViewHolder(View(parent.context)) /* Invalid view type */
        }
    }
}
