/*
 * Renders a titled strip of tappable sponsor logos inside a ConstraintLayout, with the title text
 * supplied by an injected view model and the logos laid out by a FlexboxLayout. Callers hand over
 * a SponsorsConfiguration through setConfiguration, which clears earlier logos, binds the title,
 * positions title and logo row by the sponsor count and the same-line flag, then adds one framed
 * image per sponsor. Layout param edits rely on each child already being attached to its parent,
 * so the add-then-configure order matters throughout. The whole view hides itself when the sponsor
 * list is null or empty.
 */
package sponsors

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.content3.BackgroundImageSelector
import app.navigation.click.ContentClickListener
import app.ui.binding.SponsorsBinding
import app.ui.utils.setHeightDp
import app.ui.utils.setMatchParentWidth
import app.ui.utils.setWrapContentHeight
import app.ui.utils.setWrapContentWidth
import util.ViewFinder.findChildView
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.JustifyContent
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.toolbox.loadImage
import com.sydarix.qub.toolbox.multicontent.carousel.adapter.MultiContentData
import com.nurun.tva_sports.R
import com.nurun.tva_sports.R.id as ViewIds
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class SponsorsView(
    private val mContext: Context,
    private val attrs: AttributeSet?
) : ConstraintLayout(mContext, attrs), KoinComponent {

    /**
     * Resolved lazily by Koin on first read, which happens in bindTitle during the first
     * setConfiguration call.
     */
    private val sponsorsViewModel: SponsorsViewModel by inject()
    /**
     * Assigned once in init from the inflated layout; every bind step reaches the title and the
     * flexbox through it.
     */
    private val binding: SponsorsBinding

    init {
        // Inflates the layout directly into this view, so the two required children become
        // descendants that the lookups below can find.
        LayoutInflater.from(mContext).inflate(R.layout.sponsors_layout, this)

        // Both views are required by the layout; fail with the missing resource name otherwise
        val sponsorsFlexboxLayout = findChildView(ViewIds.sponsorsFlexboxLayout, this) as FlexboxLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(ViewIds.sponsorsFlexboxLayout)
            )
        val sponsorsTitleTextView = findChildView(ViewIds.sponsorsTitleTextView, this) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + resources.getResourceName(ViewIds.sponsorsTitleTextView)
            )

        // Wraps this view and the two found children; addSponsorIcon later uses its root context
        // to create the icon views.
        binding = SponsorsBinding(
            this,
            sponsorsFlexboxLayout,
            sponsorsTitleTextView
        )
    }

    private fun bindClickListener(
        sponsorIconContainer: View,
        sponsorIcon: MultiContentData,
        navigator: ContentClickListener?
    ) {
        sponsorIconContainer.setOnClickListener {
            val itemType = sponsorIcon.itemType
            // Taps are ignored when the sponsor has no item type or no navigator was configured;
            // otherwise the navigator receives the ordinal of the item type together with the
            // sponsor item.
            if (itemType != null && navigator != null) {
                navigator.onItemClicked(itemType.ordinal, sponsorIcon)
            }
        }
    }

    private fun addSponsorIcon(
        icon: MultiContentData,
        navigator: ContentClickListener?
    ) {
        // Each sponsor gets its own FrameLayout, so the click target, size, margins and max bounds
        // sit on the container while the ImageView inside only scales the logo.
        val sponsorIconContainer = FrameLayout(binding.root.context)
        bindClickListener(sponsorIconContainer, icon, navigator)

        // Added before any layout tweaks: a fresh FrameLayout has null layout params, so until the
        // flexbox assigns its own, the safe casts below would yield null and every setting would
        // be skipped.
        binding.sponsorsFlexboxLayout.addView(sponsorIconContainer)
        sponsorIconContainer.setWrapContentWidth()
        sponsorIconContainer.setHeightDp(
            context.resources.getDimension(R.dimen.sponsor_icon_max_height).toInt()
        )
        (sponsorIconContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // The same spacing goes on left and right, and on top and bottom, so neighbouring
            // logos end up separated by twice each dimension.
            val horizontalMargin =
                context.resources.getDimension(R.dimen.sponsor_icon_horizontal_spacing).toInt()
            val verticalMargin =
                context.resources.getDimension(R.dimen.sponsor_icon_vertical_spacing).toInt()
            setMargins(
                horizontalMargin,
                verticalMargin,
                horizontalMargin,
                verticalMargin
            )
        }

        (sponsorIconContainer.layoutParams as? FlexboxLayout.LayoutParams)
            ?.maxWidth = context.resources.getDimension(R.dimen.sponsor_icon_max_width).toInt()
        (sponsorIconContainer.layoutParams as? FlexboxLayout.LayoutParams)
            ?.maxHeight = context.resources.getDimension(R.dimen.sponsor_icon_max_height).toInt()

        val iconView = ImageView(binding.root.context)
        // Attached first for the same reason as the container, so the ImageView carries
        // FrameLayout params for the centering gravity below.
        sponsorIconContainer.addView(iconView)
        iconView.adjustViewBounds = true

        // The alpha is stored as a dimen resource; reading it as a TypedValue and taking its float
        // yields the plain number, without the unit conversion getDimension applies.
        val alphaValue = TypedValue()
        resources.getValue(R.dimen.sponsor_icon_alpha, alphaValue, true)

        iconView.alpha = alphaValue.float
        iconView.scaleType = ImageView.ScaleType.CENTER_INSIDE

        (iconView.layoutParams as? FrameLayout.LayoutParams)?.gravity = Gravity.CENTER
        iconView.setMatchParentWidth()
        iconView.setWrapContentHeight()

        // Picks the original-aspect image from the sponsor's images and passes null when the
        // sponsor has none.
        iconView.loadImage(icon.images?.let {
            BackgroundImageSelector.select(it, AspectRatioIdentifier.ORIGINAL)
        })
    }

    private fun bindTitle(
        sponsors: List<MultiContentData>?,
        displayTitleAndSponsorOnTheSameLine: Boolean
    ) {
        // Title text comes from the view model, not from the sponsor items.
        binding.sponsorsTitleTextView.text = sponsorsViewModel.title

        // GONE rather than INVISIBLE, so a blank title takes no space in the constraint layout.
        binding.sponsorsTitleTextView.visibility =
            if (sponsorsViewModel.title.isNotBlank()) View.VISIBLE else View.GONE

        // Title constraints are only adjusted when title and logos sit on separate lines; with the
        // same-line flag the layout's own constraints stay. Example: three sponsors take the multi
        // layout, while one sponsor or a null list takes the single layout.
        if (!displayTitleAndSponsorOnTheSameLine) {
            if (sponsors != null && sponsors.size > 1) {
                applyMultiSponsorTitleLayout()
            } else {
                applySingleSponsorTitleLayout()
            }
        }
    }

    private fun applyMultiSponsorTitleLayout() {
        (binding.sponsorsTitleTextView.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            // In ConstraintLayout params 0 is the parent id and -1 means unset, so the title's end
            // is pinned to the parent's end and any end-to-start link is dropped, letting it span
            // the full width.
            endToEnd = 0
            endToStart = -1
        }
        // Vertical padding only, separating the full-width title from the logo row placed beneath
        // it.
        binding.sponsorsTitleTextView.setPadding(
            0,
            context.resources.getDimension(R.dimen.extra_small_spacing).toInt(),
            0,
            context.resources.getDimension(R.dimen.extra_small_spacing).toInt()
        )
    }

    private fun applySingleSponsorTitleLayout() {
        (binding.sponsorsTitleTextView.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            // 2 is the packed chain style, keeping the members of any horizontal chain the title
            // belongs to grouped together.
            horizontalChainStyle = 2
        }
    }

    private fun applyMultiSponsorRowLayout() {
        (binding.sponsorsFlexboxLayout.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
            // Moves the row from beside the title to beneath it, aligned to the parent's start;
            // the -1 values clear the side-by-side constraints.
            startToEnd = -1
            topToTop = -1
            startToStart = 0
            topToBottom = binding.sponsorsTitleTextView.id
        }
    }

    private fun resetSponsorRowLayout() {
        // Used for a single sponsor so the row shrinks to fit its one logo.
        binding.sponsorsFlexboxLayout.setWrapContentWidth()
    }

    private fun addSponsorIcons(
        sponsors: List<MultiContentData>?,
        sponsorsIconsOnTheSameRow: Boolean,
        navigator: ContentClickListener?,
    ) {
        // Null or empty lists add nothing; bindConfiguration has already cleared the flexbox and
        // setConfiguration then hides the view.
        if (!sponsors.isNullOrEmpty()) {
            if (!sponsorsIconsOnTheSameRow) {
                if (sponsors.size > 1) {
                    applyMultiSponsorRowLayout()
                } else {
                    resetSponsorRowLayout()
                }
            }

            // Same-line mode packs the logos toward the row's start; otherwise they are centered
            // in their row.
            binding.sponsorsFlexboxLayout.justifyContent = if (sponsorsIconsOnTheSameRow) {
                JustifyContent.FLEX_START
            } else {
                JustifyContent.CENTER
            }

            sponsors.forEach { sponsor ->
                addSponsorIcon(
                    sponsor,
                    navigator,
                )
            }
        }
    }

    private fun bindConfiguration(
        sponsorsConfiguration: SponsorsConfiguration
    ) {
        // Cleared first so repeated setConfiguration calls replace the logos rather than appending
        // to them.
        binding.sponsorsFlexboxLayout.removeAllViews()
        bindTitle(
            sponsorsConfiguration.sponsors,
            sponsorsConfiguration.isDisplayTitleAndSponsorOnTheSameLine
        )
        // The same-line flag is passed as the icons-on-the-same-row argument, so one setting
        // drives both the title and the row layout.
        addSponsorIcons(
            sponsorsConfiguration.sponsors,
            sponsorsConfiguration.isDisplayTitleAndSponsorOnTheSameLine,
            sponsorsConfiguration.navigator
        )
    }

    fun setConfiguration(sponsorsConfiguration: SponsorsConfiguration) {
        bindConfiguration(sponsorsConfiguration)
        // Visibility depends only on the sponsor list; a non-blank title alone does not keep the
        // view shown.
        this.isVisible = !sponsorsConfiguration.sponsors.isNullOrEmpty()
    }
}
