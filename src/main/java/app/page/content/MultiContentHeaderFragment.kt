/*
 * Builds a collapsing app-bar header above a multi-content list and hands the list's views to the
 * base class. onCreateView inflates the layout, looks up each required view and fails fast if one
 * is absent. onViewCreated then wires the back arrow and a scroll-offset listener that shrinks the
 * logo as the bar collapses. bind styles the header from a HeaderDto, choosing an expanded or
 * fixed bar by whether a header image URL exists. setHeaderVisible, setBackgroundUrl and
 * showFollowButton/hideFollowButton only take effect on the next bind. Every method goes through
 * _binding, so calls before onCreateView or after onDestroyView do nothing.
 */
package app.page.content

import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.nurun.tva_sports.R
import com.sydarix.qub.common.media.dto.AspectRatioIdentifier
import com.sydarix.qub.common.media.dto.HeaderDto
import com.sydarix.qub.common.media.dto.library.TextColorEnum
import com.sydarix.qub.toolbox.feed.FollowButtonLayout
import com.sydarix.qub.toolbox.loadImageWithDefaults
import com.sydarix.qub.toolbox.refresh.SwipeRefreshView
import app.ui.binding.FragmentMultiContentBinding
import app.ui.binding.MultiContentBinding
import app.ui.utils.setMarginsPx
import app.ui.utils.withWidthParam
import app.content3.imageUrlFor
import util.ViewFinder

/**
 * Supplies the error, loading, refresh and list views the base class asks for, each resolved
 * through _binding so they return null whenever the view does not exist.
 */
abstract class MultiContentHeaderFragment : BaseMultiContentFragment() {
    /**
     * Non-null only from a successful onCreateView until onDestroyView; all uses go through safe
     * calls.
     */
    private var _binding: FragmentMultiContentBinding? = null
    /**
     * When non-null, applyBackgroundColors skips the header's own background image and paints the
     * fallback color; nothing in this class loads this URL itself.
     */
    private var backgroundUrl: String? = null

    /**
     * Read only by applyHeaderLayout, so setHeaderVisible must be called before bind to show or
     * hide the app bar.
     */
    private var headerVisible: Boolean = true

    val binding: FragmentMultiContentBinding?
        get() = _binding

    val backgroundUrlValue: String?
        get() = this.backgroundUrl

    /**
     * ScrollingViewBehavior places the content below the AppBarLayout and links their scrolling,
     * which the collapse animation relies on.
     */
    private fun applyHeaderLayout(header: HeaderDto?) {
        _binding?.multiContent?.rootLayout?.layoutParams?.let {
            if (it is CoordinatorLayout.LayoutParams) {
                it.behavior = AppBarLayout.ScrollingViewBehavior()
            }
        }

        _binding?.appBarLayout?.visibility = if (headerVisible) View.VISIBLE else View.GONE

        // With a header image the bar gets scroll flags and the tall height; without one it is
        // pinned at the collapsed height.
        if (header.hasHeaderImage()) {
            _binding?.collapsingToolbarLayout.expandToolbar()
        } else {
            _binding?.collapsingToolbarLayout.collapseToolbar()
        }
    }

    /**
     * BLACK selects the inverse theme; every other value, including a null header or style, falls
     * back to the default theme.
     */
    private fun updateFollowButtonStyle(header: HeaderDto?) {
        when (header?.style?.textColor) {
            TextColorEnum.BLACK -> _binding?.followButton?.applyInverseTheme()
            else -> _binding?.followButton?.applyDefaultTheme()
        }
    }

    fun loadBackground(backgroundImageUrl: String?) {
        loadImageWithDefaults(_binding?.background, null, backgroundImageUrl.withWidthParam(1080))
    }

    private fun applyBackgroundColors(header: HeaderDto?) {
        val backgroundImageUrl = header?.style?.backgroundImages?.imageUrlFor(AspectRatioIdentifier.AR16x6)
        // Example: a header with a 16:6 image URL and no stored backgroundUrl loads that image; a
        // blank URL or any stored backgroundUrl paints the collapsing-header color instead.
        if (backgroundImageUrl.isNullOrBlank().not() && backgroundUrl == null) {
            loadBackground(header?.style?.backgroundImages?.imageUrlFor(AspectRatioIdentifier.AR16x6))
        } else {
            context?.let { context ->
                _binding?.background?.setBackgroundColor(
                    ContextCompat.getColor(context, R.color.collapsing_header_background_color)
                )
            }
        }
        // The bottom border color is set on both branches.
        context?.let { context ->
            _binding?.actionBarBottomBorder?.setBackgroundColor(
                ContextCompat.getColor(context, R.color.multi_content_header_bottom_color)
            )
        }
    }

    fun setBackgroundUrl(url: String?) {
        backgroundUrl = url
    }

    private fun loadHeaderImage(header: HeaderDto?) {
        header?.let {
            loadImageWithDefaults(_binding?.toolbarLogo, null, it.style?.headerImage?.url.withWidthParam(1080))
        }
    }

    /**
     * BLACK maps to black, WHITE to white, and anything else, null included, to the back-button
     * color resource.
     */
    private fun applyTitleColor(header: HeaderDto?) {
        context?.let {
            val titleStyleColor = when (header?.style?.textColor) {
                TextColorEnum.BLACK -> R.color.black
                TextColorEnum.WHITE -> R.color.white
                else -> R.color.collapsing_header_back_button_color
            }
            _binding?.toolbarTitle?.setTextColor(ContextCompat.getColor(it, titleStyleColor))
        }
    }

    private fun setHeaderTitle(title: String?) {
        _binding?.toolbarTitle?.text = title
    }

    /**
     * Layout runs first so the bar's height and scroll mode match whether an image exists before
     * colors and images are applied.
     */
    fun bind(header: HeaderDto?, title: String?) {
        applyHeaderLayout(header = header)

        applyBackButtonColor(header = header)

        applyBackgroundColors(header = header)

        loadHeaderImage(header = header)

        // When a header image exists, the title text and color are left as they were, so a value
        // from an earlier bind stays.
        if (!header.hasHeaderImage()) {
            setHeaderTitle(title = title)
            applyTitleColor(header = header)
        }

        // The follow button is restyled only if already visible, so showFollowButton must come
        // before bind for its theme to match the header.
        if (_binding?.followButton?.visibility == View.VISIBLE) {
            updateFollowButtonStyle(header = header)
        }
    }

    fun showFollowButton() {
        _binding?.followButton?.visibility = View.VISIBLE
    }

    /**
     * Clearing the scroll flags stops the bar from scrolling away; reassigning layoutParams makes
     * the view pick up the change.
     */
    private fun CollapsingToolbarLayout?.collapseToolbar() {
        if (this != null) {
            // No scroll flags: the toolbar stays fixed
            val params = this.layoutParams as? AppBarLayout.LayoutParams
            params?.scrollFlags = 0
            this.layoutParams = params
        }

        // If the fragment has no context, the height falls back to 0 pixels.
        _binding?.collapsingToolbarLayout?.layoutParams?.apply {
            height = (this@MultiContentHeaderFragment.context?.resources
                ?.getDimension(R.dimen.expandable_toolbar_collapsed_height) ?: 0).toInt()
        }
    }

    private fun CollapsingToolbarLayout?.expandToolbar() {
        if (this != null) {
            val params = this.layoutParams as? AppBarLayout.LayoutParams
            // SCROLL with EXIT_UNTIL_COLLAPSED lets the bar scroll away only down to its minimum
            // height, so the toolbar row stays on screen.
            params?.scrollFlags =
                AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED
            this.layoutParams = params
        }

        _binding?.collapsingToolbarLayout?.layoutParams?.apply {
            height = (this@MultiContentHeaderFragment.context?.resources
                ?.getDimension(R.dimen.expandable_toolbar_expanded_height) ?: 0).toInt()
        }
    }

    /**
     * True only for a non-null, non-empty URL; a whitespace-only URL still counts as an image.
     */
    private fun HeaderDto?.hasHeaderImage(): Boolean {
        return this?.style?.headerImage?.url.isNullOrEmpty().not()
    }

    /**
     * Registered from onViewCreated, so the sizes below are those in the inflated layout, read
     * once when the listener is created.
     */
    private fun setupOffsetListener() {
        _binding?.appBarLayout?.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {

            private var previousOffset: Int? = null

            // Baseline sizes are captured once; later offsets are always added to these, never to
            // the current sizes.
            private val containerBaseHeight = binding?.toolbarLogoContainer?.layoutParams?.height
            private val imageWidth = binding?.toolbarLogo?.layoutParams?.width
            private val imageHeight = binding?.toolbarLogo?.layoutParams?.height
            private val imageRightMargin = binding?.toolbarLogo?.let {
                (it.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0
            }

            override fun onOffsetChanged(appBarLayout: AppBarLayout, offset: Int) {
                // Repeated identical offsets are skipped; the first callback always applies
                // because previousOffset starts null.
                val previous = previousOffset
                if (previous != null && offset == previous) {
                    return
                }
                previousOffset = offset
                applyOffset(offset)
            }

            private fun applyOffset(offset: Int) {
                resizeToolbarHeight(offset = offset)
                resizeImage(offset = offset)
                // Runs after resizeImage because that step replaces the logo's layout params and
                // so drops its right margin.
                applyImageMargin()
            }

            private fun applyImageMargin() {
                binding?.toolbarLogo?.setMarginsPx(0, 0, imageRightMargin, 0)
            }

            // The offset is 0 when the bar is fully expanded and grows negative as it collapses.
            // Example: base height 300 with offset -120 gives 180.
            private fun resizeToolbarHeight(offset: Int) {
                binding?.toolbarLogoContainer?.layoutParams = RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    (containerBaseHeight ?: 0) + offset
                )
            }

            // The logo shrinks at half the scroll rate. Example: height 200 with offset -121 gives
            // 200 + (-60) = 140, since integer division truncates toward zero.
            private fun resizeImage(offset: Int) {
                binding?.toolbarLogo?.layoutParams = RelativeLayout.LayoutParams(
                    imageWidth ?: 0,
                    (imageHeight ?: 0) + (offset / 2)
                )
            }
        })
    }

    /**
     * Uses the same color mapping as applyTitleColor, tinting the arrow with SRC_IN so only its
     * shape takes the color.
     */
    private fun applyBackButtonColor(header: HeaderDto?) {
        context?.let { context ->
            val buttonColor = when (header?.style?.textColor) {
                TextColorEnum.BLACK -> R.color.black
                TextColorEnum.WHITE -> R.color.white
                else -> R.color.collapsing_header_back_button_color
            }

            _binding?.actionBarBackArrow?.setColorFilter(
                ContextCompat.getColor(context, buttonColor),
                PorterDuff.Mode.SRC_IN
            )
        }
    }

    private fun setupBackButton() {
        _binding?.actionBarBackArrow?.setOnClickListener { activity?.onBackPressed() }
    }

    fun hideFollowButton() {
        _binding?.followButton?.visibility = View.GONE
    }

    fun setHeaderVisible(visible: Boolean) {
        headerVisible = visible
    }

    /**
     * These getters hand the included content layout's views to the base class and return null
     * whenever _binding is null.
     */
    override fun getErrorLayout(): ConstraintLayout? = _binding?.multiContent?.errorLayout?.rootLayout

    override fun getLoadingLayout(): LinearLayout? = _binding?.multiContent?.progressLayout?.linearLayout

    override fun getRefreshButton(): Button? = _binding?.multiContent?.refreshButton

    override fun getErrorRetryButton(): Button? = _binding?.multiContent?.errorLayout?.fourthChild as Button?

    override fun getContentRecyclerView(): RecyclerView? = _binding?.multiContent?.recyclerView

    override fun getSwipeRecyclerView(): RecyclerView? {
        return _binding?.multiContent?.swipeRefreshView?.binding?.swipeRefreshRecyclerView
    }

    override fun getSwipeRefreshView(): SwipeRefreshView? {
        return _binding?.multiContent?.swipeRefreshView
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without attaching; its root must be a CoordinatorLayout or the
        // cast further down throws.
        val view: View = inflater.inflate(R.layout.fragment_multi_content_with_header, container, false)
        // Id of the first required view that is missing, reported in the exception below
        var id = R.id.actionBarBackArrow
        // Lookups are nested so that id always holds the first missing view. Example: if only
        // toolbarLogo is absent, id ends as R.id.toolbarLogo.
        val actionBarBackArrow = ViewFinder.find(R.id.actionBarBackArrow, view) as ImageView?
        if (actionBarBackArrow != null) {
            id = R.id.actionBarBottomBorder
            val actionBarBottomBorder: View? = ViewFinder.find(R.id.actionBarBottomBorder, view)
            if (actionBarBottomBorder != null) {
                id = R.id.appBarLayout
                val appBarLayout = ViewFinder.find(R.id.appBarLayout, view) as AppBarLayout?
                if (appBarLayout != null) {
                    id = R.id.background
                    val background = ViewFinder.find(R.id.background, view) as ImageView?
                    if (background != null) {
                        id = R.id.collapsingToolbarLayout
                        val collapsingToolbarLayout =
                            ViewFinder.find(R.id.collapsingToolbarLayout, view) as CollapsingToolbarLayout?
                        if (collapsingToolbarLayout != null) {
                            val rootLayout = view as CoordinatorLayout
                            id = R.id.fragmentMultiContent
                            val fragmentMultiContent: View? = ViewFinder.find(R.id.fragmentMultiContent, view)
                            if (fragmentMultiContent != null) {
                                // The included content view is wrapped in its own binding, reached
                                // through multiContent.
                                val contentLayout = MultiContentBinding.bind(fragmentMultiContent)
                                id = R.id.quickFollowFeedButton
                                val followButton =
                                    ViewFinder.find(R.id.quickFollowFeedButton, view) as FollowButtonLayout?
                                if (followButton != null) {
                                    id = R.id.toolbarLogo
                                    val toolbarLogo = ViewFinder.find(R.id.toolbarLogo, view) as ImageView?
                                    if (toolbarLogo != null) {
                                        id = R.id.toolbarLogoContainer
                                        val toolbarLogoContainer =
                                            ViewFinder.find(R.id.toolbarLogoContainer, view) as RelativeLayout?
                                        if (toolbarLogoContainer != null) {
                                            id = R.id.toolbarTitle
                                            val toolbarTitle = ViewFinder.find(R.id.toolbarTitle, view) as TextView?
                                            if (toolbarTitle != null) {
                                                // _binding is set only after all ten child views are
                                                // found, so it is never partly filled.
                                                _binding = FragmentMultiContentBinding(
                                                    rootLayout, actionBarBackArrow, actionBarBottomBorder,
                                                    appBarLayout, background, collapsingToolbarLayout,
                                                    contentLayout, followButton, toolbarLogo,
                                                    toolbarLogoContainer, toolbarTitle
                                                )
                                                return rootLayout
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
        // getResourceName gives the full "package:type/entry" name, which makes the exception
        // message readable.
        val missingId = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + missingId)
    }

    override fun onDestroyView() {
        // Cleared before super so nothing reaches the destroyed views; getters and bind become
        // no-ops until the next onCreateView.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // OVER_SCROLL_NEVER turns off the overscroll effect on the list.
        recyclerView?.overScrollMode = View.OVER_SCROLL_NEVER
        setupBackButton()
        // The listener must be added after onCreateView, while _binding exists, or the safe call
        // skips it.
        setupOffsetListener()
    }

    companion object
}
