/*
 * Binds one container row's header and its see-more footer from a ContainerUiState, which is
 * either a carousel or a combo; each getter reads the same field from whichever variant it is
 * given. bind is the entry point. It runs title, linked indicator, see-all button, subtitle and
 * then the source and footer block, and finishes with the end barrier. The order matters: the
 * linked indicator reads the title's final visibility, and the footer step can hide the logo or
 * follow button after bindVisibility has shown them. Clicks go either through the
 * NavigationStepHandler or, for steps with empty destination arguments, to the
 * MultiContentSeeAllListener.
 */
package app.clicks

import android.view.View
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import app.library.LibraryButtonConfiguration
import app.ui.binding.MultiContentHeaderBinding
import app.ui.binding.SeeMoreBinding
import app.ui.utils.expandHitArea
import com.sydarix.qub.toolbox.loadImageWithDefaults
import navigation.EmptyStepArguments
import navigation.ExternalStep
import navigation.NavigationStepHandler
import navigation.StepArguments
import navigation.StepData
import textview.setTextStyle
import ui.state.ContainerUiState
import ui.state.UiStateConfiguration


/**
 * Returns isMonoSource. This single flag drives the logo, follow button and footer views, and it
 * also hides the title.
 */
private fun isVisible(state: ContainerUiState): Boolean {

    return when (state) {
        is ContainerUiState.CarouselUiState -> {
            state.isMonoSource
        }

        is ContainerUiState.ComboUiState -> {
            state.isMonoSource
        }
    }

}


/**
 * Reads isSeeAllVisible. It decides the see-all button and, together with isLinked, the end
 * barrier.
 */
private fun isLinkable(state: ContainerUiState): Boolean {

    return when (state) {
        is ContainerUiState.CarouselUiState -> {
            state.isSeeAllVisible
        }

        is ContainerUiState.ComboUiState -> {
            state.isSeeAllVisible
        }
    }
}

/**
 * Only carousels can get the default follow theme, and only when their source tint is light;
 * combos always get the inverse theme.
 */
private fun isFollowActive(state: ContainerUiState): Boolean {

    return when (state) {
        is ContainerUiState.CarouselUiState -> {
            state.isSourceTintLight
        }

        is ContainerUiState.ComboUiState -> {
            false
        }
    }
}

private fun updateFollowButton(header: MultiContentHeaderBinding, state: ContainerUiState) {
    if (isFollowActive(state))
        header.followButton.applyDefaultTheme()
    else
        header.followButton.applyInverseTheme()
}

private fun bindLogo(
    header: MultiContentHeaderBinding,
    state: ContainerUiState
) {
    // An empty url hides the logo instead of loading an image, overriding the VISIBLE set earlier
    // by bindVisibility.
    val logoUrl = getLogoUrl(state)
    if (logoUrl.isNotEmpty()) {
        loadImageWithDefaults(header.logoImageView, null, logoUrl)
    } else {
        header.logoImageView.visibility = View.GONE
    }
}

private fun bindClickListener(
    view: View,
    state: ContainerUiState,
    navigationStepHandler: NavigationStepHandler,
    itemClickListener: MultiContentSeeAllListener?,
    position: Int
) {
    // There are three outcomes: external steps get no listener here, steps whose destination is
    // EmptyStepArguments report to the listener, and anything else goes to the navigation handler.
    val stepData = getContentStepData(state)

    if (stepData !is ExternalStep) {
        if (stepData.getDestination() is EmptyStepArguments) {
            view.setOnClickListener {
                handleContentClick(
                    state,
                    itemClickListener,
                    position,
                    it
                )
            }
        } else {
            view.setOnClickListener {
                onContentClick(
                    navigationStepHandler,
                    stepData,
                    it
                )
            }
        }
    }
}

/**
 * Acts only when the action is ContainerStepArguments. Missing optional fields are sent as empty
 * strings, and onContentClick is followed by onSeeAllClick with the same position. A null listener
 * makes the call a no-op.
 */
fun handleContentClick(
    state: ContainerUiState,
    listener: MultiContentSeeAllListener?,
    position: Int,
    view: View?
) {
    val data = getContentStepData(state).getAction()
    if (data is StepArguments.ContainerStepArguments) {
        listener?.onContentClick(
            contentAlias = data.contentAlias,
            parentAlias = data.parentAlias ?: "",
            contentTitle = data.title ?: "",
            slug = data.slug ?: "",
            owner = data.owner ?: "",
            mediaListType = data.mediaType ?: ""
        )
        listener?.onSeeAllClick(position)
    }

}

private fun onContentClick(
    navigationStepHandler: NavigationStepHandler,
    stepData: StepData,
    view: View?
) {
    navigationStepHandler.handleStep(stepData)
}

private fun bindFooter(
    header: MultiContentHeaderBinding,
    footer: SeeMoreBinding,
    state: ContainerUiState,
    navigationStepHandler: NavigationStepHandler,
    itemClickListener: MultiContentSeeAllListener?,
    position: Int,
    lifecycleOwner: LifecycleOwner,
    fragmentManager: FragmentManager
) {

    // Rows that are not mono source skip the whole block, since bindVisibility has already hidden
    // these views for them.
    if (isVisible(state)) {
        bindLogo(header, state)
        footer.sourceTextView.text = getSeeMoreText(state)
        bindQuickFollow(header, state, lifecycleOwner, fragmentManager)
        bindClickListeners(
            header,
            footer,
            state,
            navigationStepHandler,
            itemClickListener,
            position
        )
    }
}

/**
 * The logo and the three footer views all use the same click routing, decided per view by
 * bindClickListener.
 */
private fun bindClickListeners(
    header: MultiContentHeaderBinding,
    footer: SeeMoreBinding,
    state: ContainerUiState,
    navigationStepHandler: NavigationStepHandler,
    itemClickListener: MultiContentSeeAllListener?,
    position: Int
) {
    bindClickListener(
        header.logoImageView,
        state,
        navigationStepHandler,
        itemClickListener,
        position
    )
    bindClickListener(
        footer.seeMoreText,
        state,
        navigationStepHandler,
        itemClickListener,
        position
    )
    bindClickListener(
        footer.sourceTextView,
        state,
        navigationStepHandler,
        itemClickListener,
        position
    )
    bindClickListener(
        footer.imageView,
        state,
        navigationStepHandler,
        itemClickListener,
        position
    )
}

private fun bindVisibility(
    header: MultiContentHeaderBinding,
    footer: SeeMoreBinding,
    state: ContainerUiState
) {
    // Example: a mono-source row with isLinkedContentFollowable false shows the logo and footer
    // but keeps the follow button gone.
    val isVisible = isVisible(state)
    header.logoImageView.visibility =
        if (isVisible) View.VISIBLE else View.GONE  // Visibility of source image
    header.followButton.visibility =
        if (isVisible && isQuickFollowEnabled(state)) View.VISIBLE else View.GONE
    footer.seeMoreText.visibility = if (isVisible) View.VISIBLE else View.GONE
    footer.sourceTextView.visibility = if (isVisible) View.VISIBLE else View.GONE
    footer.imageView.visibility = if (isVisible) View.VISIBLE else View.GONE


}

private fun bindQuickFollow(
    header: MultiContentHeaderBinding,
    state: ContainerUiState,
    lifecycleOwner: LifecycleOwner,
    fragmentManager: FragmentManager
) {
    val buttonUiState = getFollowButtonState(state)

    // The button needs a ContentCardAction configuration to build its LibraryButtonConfiguration.
    // Any other configuration hides it, even when quick follow is enabled.
    if (isQuickFollowEnabled(state) && buttonUiState is UiStateConfiguration.ContentCardAction) {
        header.followButton.setConfiguration(
            LibraryButtonConfiguration(
                contentDto = buttonUiState.contentDto,
                lifecycleOwner = lifecycleOwner,
                fragmentManager = fragmentManager
            )
        )
        updateFollowButton(header, state)
    } else {
        header.followButton.visibility = View.GONE
    }
}

/**
 * Routes like handleContentClick. It is used by the see-all button, which calls it without first
 * checking for an external step or a non-empty destination.
 */
fun handleSeeMoreClick(
    state: ContainerUiState,
    listener: MultiContentSeeAllListener?,
    position: Int,
    view: View?
) {
    val data = getContentStepData(state).getAction()
    if (data is StepArguments.ContainerStepArguments) {
        listener?.onContentClick(
            contentAlias = data.contentAlias,
            parentAlias = data.parentAlias ?: "",
            contentTitle = data.title ?: "",
            slug = data.slug ?: "",
            owner = data.owner ?: "",
            mediaListType = data.mediaType ?: ""
        )
        listener?.onSeeAllClick(position)
    }

}

/**
 * Only the hero row's first cell (position 0) can hide the title there: carousels show it when
 * viewUiState marks the title visible, combos never show it, and every other position shows it.
 */
private fun getFirstItemVisibility(state: ContainerUiState, position: Int): Int {
    return if (position == 0) when (state) {
        is ContainerUiState.CarouselUiState -> if (state.viewUiState?.isTitleVisible == true) View.VISIBLE else View.GONE
        is ContainerUiState.ComboUiState -> View.GONE
    } else View.VISIBLE
}

/**
 * Linked list rows show the title only when its text is non-empty.
 */
private fun getLinkedTitleVisibility(state: ContainerUiState): Int {
    return if (getTitle(state).isNotEmpty()) View.VISIBLE else View.GONE
}

private fun getFollowButtonState(state: ContainerUiState): UiStateConfiguration {
    return when (state) {
        is ContainerUiState.CarouselUiState -> state.uiStateConfiguration
        is ContainerUiState.ComboUiState -> state.uiStateConfiguration
    }
}

private fun getSubtitle(state: ContainerUiState): String {
    return when (state) {
        is ContainerUiState.CarouselUiState -> state.description
        is ContainerUiState.ComboUiState -> state.description
    }
}

private fun getLogoUrl(state: ContainerUiState): String {
    return when (state) {
        is ContainerUiState.CarouselUiState -> state.sourceImageUrl
        is ContainerUiState.ComboUiState -> state.sourceImageUrl
    }
}

private fun getSeeMoreText(state: ContainerUiState): String {
    return when (state) {
        is ContainerUiState.CarouselUiState -> state.sourceText
        is ContainerUiState.ComboUiState -> state.sourceText
    }
}

private fun getContentStepData(state: ContainerUiState): StepData {
    return when (state) {
        is ContainerUiState.CarouselUiState -> state.stepData
        is ContainerUiState.ComboUiState -> state.stepData
    }
}

private fun getTitleStyle(state: ContainerUiState): Int {
    return when (state) {
        is ContainerUiState.CarouselUiState -> state.titleStyle
        is ContainerUiState.ComboUiState -> state.titleStyle
    }
}

private fun getTitle(state: ContainerUiState): String {
    return when (state) {
        is ContainerUiState.CarouselUiState -> state.title
        is ContainerUiState.ComboUiState -> state.title
    }
}

/**
 * seeAllButtonVisibility is the VISIBLE or GONE value that bindTitle derives from isLinkable.
 */
private fun getTitleVisibility(
    state: ContainerUiState,
    position: Int,
    seeAllButtonVisibility: Int
): Int {
    // Mono-source rows never show this title.
    return if (isVisible(state)) {
        View.GONE
    } else {
        // Branches are tried in order. For a standard row with an empty title, a visible see-all
        // gives INVISIBLE, which keeps the title's space, while a gone see-all makes
        // isSeeAllHidden true and the result falls through to GONE. A row with a non-empty title
        // whose type allows a title gives VISIBLE.
        when {
            // For linked rows
            state.contentListType.isList() ->
                getLinkedTitleVisibility(state)

            // For hero row, only first cell needs a title
            state.contentListType.isHero() ->
                getFirstItemVisibility(state, position)

            // Title shown, or kept as empty space when an untitled standard row has a see all button
            !state.contentListType.hasNoTitle() && !isSeeAllHidden(state, seeAllButtonVisibility) ->
                if (isSeeAllShown(state, seeAllButtonVisibility)) View.INVISIBLE else View.VISIBLE

            // No Title otherwise
            else -> View.GONE
        }
    }
}

/**
 * position feeds only the hero first-cell title rule, while itemPosition is the value that click
 * callbacks report.
 */
fun bind(
    headerBinding: MultiContentHeaderBinding,
    footerBinding: SeeMoreBinding,
    state: ContainerUiState,
    position: Int,
    itemPosition: Int,
    listener: MultiContentSeeAllListener?,
    onMultiContentClickListener: NavigationStepHandler,
    lifecycleOwner: LifecycleOwner,
    fragmentManager: FragmentManager
) {
    bindTitle(
        headerBinding,
        state,
        position,
        onMultiContentClickListener,
        itemPosition,
        listener
    )
    // Must run after bindTitle, because the indicator is shown only when the title has ended up
    // VISIBLE.
    bindLinkedIndicator(
        headerBinding,
        state,
        onMultiContentClickListener,
        listener,
        itemPosition
    )
    bindSeeMore(
        headerBinding,
        state,
        listener,
        itemPosition
    )
    bindSubtitle(headerBinding, state)
    // Visibility is set before the footer is bound, so the footer step's hiding of the logo or
    // follow button takes precedence.
    bindContent(
        headerBinding,
        footerBinding,
        state,
        onMultiContentClickListener,
        itemPosition,
        listener,
        lifecycleOwner,
        fragmentManager
    )
    // The barrier shows only when the row is neither linkable nor linked.
    headerBinding.parentEndBarrier.visibility =
        if (isParentEndVisible(state)) View.VISIBLE else View.GONE
}

private fun bindLinkedIndicator(
    header: MultiContentHeaderBinding,
    state: ContainerUiState,
    navigationStepHandler: NavigationStepHandler,
    itemClickListener: MultiContentSeeAllListener?,
    position: Int
) {
    bindClickListener(
        header.linkedContentIndicator,
        state,
        navigationStepHandler,
        itemClickListener,
        position
    )
    // Example: a linked row whose title came out GONE still keeps the indicator hidden.
    header.linkedContentIndicator.visibility =
        if (isLinked(state) && header.titleText.visibility == View.VISIBLE) View.VISIBLE else View.GONE
}

private fun bindSeeMore(
    header: MultiContentHeaderBinding,
    state: ContainerUiState,
    listener: MultiContentSeeAllListener?,
    position: Int
) {
    val button = header.seeAllButton
    button.visibility = if (isLinkable(state)) View.VISIBLE else View.GONE
    button.expandHitArea()
    // Unlike the other clickable views, the see-all button always routes to the listener and never
    // to the navigation handler.
    button.setOnClickListener {
        handleSeeMoreClick(state, listener, position, it)
    }
}

private fun bindContent(
    header: MultiContentHeaderBinding,
    footer: SeeMoreBinding,
    state: ContainerUiState,
    navigationStepHandler: NavigationStepHandler,
    position: Int,
    itemClickListener: MultiContentSeeAllListener?,
    lifecycleOwner: LifecycleOwner,
    fragmentManager: FragmentManager
) {
    bindVisibility(header, footer, state)
    bindFooter(
        header, footer,
        state,
        navigationStepHandler,
        itemClickListener,
        position,
        lifecycleOwner,
        fragmentManager
    )
}

private fun bindSubtitle(header: MultiContentHeaderBinding, state: ContainerUiState) {

    val subtitle = getSubtitle(state)
    header.subTitleText.text = subtitle
    // A blank subtitle, including one of whitespace only, hides the view.
    header.subTitleText.visibility = if (subtitle.isNotBlank()) View.VISIBLE else View.GONE
}

private fun bindTitle(
    header: MultiContentHeaderBinding,
    state: ContainerUiState,
    position: Int,
    navigationStepHandler: NavigationStepHandler,
    itemPosition: Int,
    listener: MultiContentSeeAllListener?
) {
    header.titleText.setTextStyle(getTitleStyle(state))
    header.titleText.setTextAppearance(getTitleStyle(state))
    header.titleText.text = getTitle(state)
    header.titleText.visibility =
        getTitleVisibility(
            state,
            position,
            if (isLinkable(state)) View.VISIBLE else View.GONE
        )
    // The title gets the same click routing as the logo and footer views, whatever visibility it
    // was just given.
    bindClickListener(header.titleText, state, navigationStepHandler, listener, itemPosition)
}


/**
 * Matches a standard row with an empty title; the see-all checks below apply only to such rows.
 */
private fun isEmptyTitleRow(state: ContainerUiState): Boolean =
    state.contentListType.isStandard() && getTitle(state).isEmpty()

/**
 * For any other row both helpers are false, so getTitleVisibility gives VISIBLE there unless the
 * list type has no title.
 */
private fun isSeeAllHidden(state: ContainerUiState, seeAllButtonVisibility: Int): Boolean =
    isEmptyTitleRow(state) && seeAllButtonVisibility != View.VISIBLE

private fun isSeeAllShown(state: ContainerUiState, seeAllButtonVisibility: Int): Boolean =
    isEmptyTitleRow(state) && seeAllButtonVisibility == View.VISIBLE

private fun isLinked(state: ContainerUiState): Boolean {
    return when (state) {
        is ContainerUiState.CarouselUiState -> state.isLinkedContentIndicatorVisible
        is ContainerUiState.ComboUiState -> state.isLinkedContentIndicatorVisible
    }
}

private fun isParentEndVisible(
    state: ContainerUiState
): Boolean =
    !isLinkable(state) && !isLinked(state)

/**
 * Required for both the follow button's visibility in bindVisibility and its configuration in
 * bindQuickFollow.
 */
private fun isQuickFollowEnabled(state: ContainerUiState): Boolean {
    return when (state) {
        is ContainerUiState.CarouselUiState -> state.isLinkedContentFollowable
        is ContainerUiState.ComboUiState -> state.isLinkedContentFollowable
    }
}
