/*
 * Shows a pager of stories for one source, themed by that source's code, and hands navigation past
 * either end of the pager to the parent fragment. onCreateView looks up every required child view
 * and builds the binding, or throws if one is missing. onViewCreated wires the close button,
 * registers the story, progress and error observers, then asks the view model to load by the slug
 * from the arguments. Each story emission themes the screen, builds the pager and its tab
 * indicator, and sets up tap and follow handling. The binding is shared by all helpers and is null
 * outside the view's lifetime, so every access goes through safe calls.
 */
package com.sydarix.qub.toolbox.telneVex

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.FeedPagerBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.nurun.tva_sports.R
import com.sydarix.qub.common.analytics.AnalyticsConstants
import com.sydarix.qub.common.media.dto.AnalyticsDto
import com.sydarix.qub.common.media.dto.TelneVexDto
import com.sydarix.qub.common.media.dto.SourceImageFormat
import com.sydarix.qub.toolbox.FeedNavigationDirections
import com.sydarix.qub.toolbox.StoryDirections
import com.sydarix.qub.toolbox.ToolbarFragment
import com.sydarix.qub.toolbox.feed.FollowButtonLayout
import com.sydarix.qub.toolbox.loadImageWithDefaults
import com.sydarix.qub.toolbox.showErrorIfNotHandled
import app.errors.MessageException
import ui.binding.IncludedLayoutBinding
import app.ui.utils.buildSvgUrl
import app.telnevex.ui.TelneVexAdapter
import app.telnevex.ui.TelneVexPagerListener
import app.telnevex.ui.TelneVexViewModel
import app.telnevex.ui.getDarkTextColor
import app.telnevex.ui.getLightTextColor
import app.telnevex.ui.getSourceColor
import app.telnevex.ui.isKnownSource
import app.library.LibraryButtonConfiguration
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.content3.toFeedDto
import util.ViewFinder as ViewLookup

class TelneVexFragment : ToolbarFragment() {
    /**
     * Koin view model scoped to this fragment. Its story, progress and error live data drive every
     * UI update here.
     */
    private val viewModel: TelneVexViewModel by viewModel()

    /**
     * The fragment hosting the pager, read on each use so that a fragment the system re-creates
     * reaches its current host.
     */
    private val telneVexViewPagerListener: TelneVexPagerListener
        get() = parentFragment as TelneVexPagerListener

    /**
     * Set only in onCreateView and cleared in onDestroyView. While it is null, every binding?.
     * call in the helpers does nothing.
     */
    private var binding: FeedPagerBinding? = null

    /**
     * Passed to the ViewPager2, which keeps one page built on each side of the visible one.
     */
    private val offscreenPageLimit = 1

    /**
     * Chooses which tab indicator to show and returns it for setupPager to attach. Known sources
     * use tabLayout and keep secondaryTabLayout INVISIBLE, so its space is kept. Other sources
     * show secondaryTabLayout and make tabLayout GONE. If the source code is null, neither
     * visibility changes and secondaryTabLayout is returned.
     */
    private fun configureTabs(telneVexDto: TelneVexDto) = run {
        var tabLayout = binding?.secondaryTabLayout

        telneVexDto.sourceReference?.code?.let {
            if (isKnownSource(it)) {
                binding?.secondaryTabLayout?.visibility = View.INVISIBLE
                binding?.tabLayout?.visibility = View.VISIBLE
                tabLayout = binding?.tabLayout
            } else {
                binding?.secondaryTabLayout?.visibility = View.VISIBLE
                binding?.tabLayout?.visibility = View.GONE
                tabLayout = binding?.secondaryTabLayout
            }
        }

        tabLayout
    }

    /**
     * Empty when the fragment has no arguments. That empty id is still passed to loadTelneVex.
     */
    private val storyId: String
        get() = arguments?.let { TelneVexFragmentArgs.fromBundle(it).slug } ?: ""

    /**
     * Shows the included error layout with fixed white-on-black colors, whatever the source theme.
     * It hides the follow button while the error is up. The colors are skipped when the fragment
     * has no context, but the layout is still made visible.
     */
    private fun showErrorState() {
        val pageErrorLayout = binding?.errorLayout
        (pageErrorLayout?.firstChild as ConstraintLayout?)?.visibility = View.VISIBLE

        binding?.followButton?.visibility = View.GONE

        context?.let {
            val darkTextColor = ContextCompat.getColor(it, R.color.white)
            (pageErrorLayout?.firstChild as ConstraintLayout?)?.setBackgroundColor(
                ContextCompat.getColor(
                    it,
                    R.color.black
                )
            )
            (pageErrorLayout?.thirdChild as ImageView?)?.setColorFilter(darkTextColor)
            (pageErrorLayout?.secondChild as TextView?)?.setTextColor(darkTextColor)
            (pageErrorLayout?.fourthChild as Button?)?.setTextColor(darkTextColor)
        }
    }

    /**
     * The retry button reloads with the same storyId, hides the error layout and shows the follow
     * button again. It does this before any new result arrives.
     */
    private fun observeErrorState() {
        (binding?.errorLayout?.fourthChild as Button?)?.setOnClickListener {
            viewModel.loadTelneVex(storyId)

            val pageErrorLayout = binding?.errorLayout
            (pageErrorLayout?.firstChild as ConstraintLayout?)?.visibility = View.GONE

            binding?.followButton?.visibility = View.VISIBLE
        }

        // Events that are already handled are ignored, so a replayed value does not show the error
        // state again.
        viewModel.errorLiveData.observe(viewLifecycleOwner) { event ->
            if (event.hasBeenHandled) {
                return@observe
            }
            // Only MessageException payloads are passed to showErrorIfNotHandled. Any other
            // unhandled event goes straight to showErrorState.
            if (event.peekContent() is MessageException) {
                showErrorIfNotHandled(context, event)
            }
            // Its return value is ignored. The call is made only for its effect on the event.
            event.getContentIfNotHandled()
            showErrorState()
        }

    }

    /**
     * Without a binding or pager, null == 0 is false, so this reports "not first page".
     */
    private fun isFirstPage(): Boolean {
        return binding?.viewPager?.currentItem == 0
    }

    /**
     * For example, with 3 items, currentItem 2 equals 3 − 1, so this returns true.
     */
    private fun isLastPage(): Boolean {
        binding?.viewPager?.let { viewPager ->
            if (viewPager.currentItem == (binding?.viewPager?.adapter?.itemCount ?: 0) - 1) {
                return true
            }
        }
        // A missing or empty adapter counts as being on the last page.
        return binding?.viewPager?.adapter?.let { it.itemCount < 1 } ?: true
    }

    /**
     * Colors contentLayout from the source code. Nothing happens when the fragment has no context.
     */
    private fun applyBackgroundColor(sourceReference: String) {
        context?.let {
            binding?.contentLayout?.setBackgroundColor(
                getSourceColor(
                    it, sourceReference
                )
            )
        }
    }

    /**
     * The listeners capture this telneVexDto. Each story emission installs new listeners that
     * refer to the newest dto.
     */
    private fun setupClickListeners(telneVexDto: TelneVexDto) {
        with(binding) {
            // Taps on topDividerView go back and taps on secondaryTopDividerView go forward,
            // through the methods that may hand off to the parent at the pager's ends.
            this?.topDividerView?.setOnClickListener {
                showPreviousPage()
            }

            this?.secondaryTopDividerView?.setOnClickListener {
                showNextPage()
            }

            // Opens the source's feed, tagged with the content tracking source type and the source
            // id. Both the id and the slug may be null here.
            this?.followButton?.setOnClickListener {
                findNavController().navigate(
                    FeedNavigationDirections.actionToFeed(AnalyticsDto(
                        AnalyticsConstants.TrackingSourceType.SOURCE_TYPE_CONTENT.value,
                        telneVexDto.sourceReference?.id
                    ), telneVexDto.sourceReference?.slug)
                )
            }

            // Opens the story matching the pager's current position. The bounds check guards
            // against a position with no entry in stories. This relies on the adapter being built
            // from the same dto.
            this?.backgroundImageView?.setOnClickListener {
                binding?.viewPager?.let { viewPager ->
                    val position: Int = viewPager.currentItem
                    if (telneVexDto.stories.size > position)
                        findNavController().navigate(
                            StoryDirections.actionToStory(
                                telneVexDto.stories[position].slug
                            )
                        )
                }
            }
        }
    }

    /**
     * Themes the screen only when the source has a code. Otherwise the background and tints stay
     * as they are.
     */
    private fun applySourceTheme(telneVexDto: TelneVexDto) {
        telneVexDto.sourceReference?.code?.apply {
            applyBackgroundColor(this)
            applyThemeColors(this)
        }
    }

    /**
     * Needs both a non-empty source code and a non-empty image format. If either is missing, no
     * image is loaded.
     */
    private fun loadSourceImage(telneVexDto: TelneVexDto) {
        val sourceReference = telneVexDto.sourceReference?.code
        val imageType = telneVexDto.sourceImageFormat
        if (!sourceReference.isNullOrEmpty() && !imageType.isNullOrEmpty())
            loadImageWithDefaults(
                binding?.backgroundImageView,
                null,
                buildSvgUrl(
                    viewModel.getConfigValue(),
                    sourceReference,
                    (try {
                        // The match is by exact constant name. For example, "color" does not match
                        // and throws, and the catch falls back to COLOR.
                        enumValueOf<SourceImageFormat>(imageType)
                    } catch (e: IllegalArgumentException) {
                        null
                    }) ?: SourceImageFormat.COLOR
                )
            )
    }

    /**
     * The source's dark color tints the image view, the progress spinner and the follow button
     * background. Its light color is used for the follow button text.
     */
    private fun applyThemeColors(sourceReference: String) {
        val darkTextColor = getDarkTextColor(sourceReference)
        binding?.imageView?.setColorFilter(
            ContextCompat.getColor(
                requireContext(),
                darkTextColor
            )
        )
        binding?.progressBar?.indeterminateDrawable?.setTint(
            ContextCompat.getColor(
                requireContext(),
                darkTextColor
            )
        )
        binding?.followButton?.backgroundTintList = ColorStateList.valueOf(
            ContextCompat.getColor(
                requireContext(),
                darkTextColor
            )
        )
        binding?.followButton?.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                getLightTextColor(
                    sourceReference
                )
            )
        )

        // Known sources get the follow layout's default theme and others get its inverse. This
        // matches the tab choice in configureTabs.
        if (isKnownSource(sourceReference)) binding?.followButtonLayout?.applyDefaultTheme() else binding?.followButtonLayout?.applyInverseTheme()
    }

    private fun setupCloseButton() {
        binding?.imageView?.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * The follow layout is hidden when the source reference is null or toFeedDto gives null.
     * Otherwise it is configured with the view lifecycle and the parent fragment manager.
     */
    private fun setupFollowButton(telneVexDto: TelneVexDto) {
        val feedDto = telneVexDto.sourceReference?.toFeedDto()

        // Checking followButtonLayout for null here means the later binding?. call can still skip
        // silently if the binding is cleared between the two.
        if (feedDto == null || binding?.followButtonLayout == null) {
            binding?.followButtonLayout?.visibility = View.GONE
            return
        }
        binding?.followButtonLayout?.setConfiguration(
            LibraryButtonConfiguration(
                feedDto,
                viewLifecycleOwner,
                parentFragmentManager
            )
        )
    }

    /**
     * Replaces the adapter on each story emission. The tab mediator's configure callback is empty,
     * so tabs only mirror the page count and position.
     */
    private fun setupPager(telneVexDto: TelneVexDto) {
        binding?.viewPager?.offscreenPageLimit = offscreenPageLimit
        binding?.viewPager?.adapter = TelneVexAdapter(telneVexDto)

        configureTabs(telneVexDto)?.let { tabLayout ->
            binding?.viewPager?.let { viewPager ->
                TabLayoutMediator(tabLayout, viewPager) { _, _ -> }.attach()
            }
        }
    }

    /**
     * onClose is sent to the parent on every forward tap, before deciding whether to move within
     * the pager.
     */
    private fun showNextPage() {
        telneVexViewPagerListener.onClose()

        // On the last page, or with an empty adapter, the parent moves to the next story instead.
        if (isLastPage()) {
            telneVexViewPagerListener.onNextStory()
            return
        }
        // smoothScroll is false, so the page jumps without animation.
        binding?.viewPager?.let { it.setCurrentItem(it.currentItem + 1, false) }
    }

    /**
     * Same as showNextPage, mirrored. On page 0 the parent moves to the previous story.
     */
    private fun showPreviousPage() {
        telneVexViewPagerListener.onClose()

        if (isFirstPage()) {
            telneVexViewPagerListener.onPreviousStory()
            return
        }
        binding?.viewPager?.let { it.setCurrentItem(it.currentItem - 1, false) }
    }

    /**
     * The order matters for the tabs: setupPager needs configureTabs to pick the indicator, and
     * theming runs first so new views appear already colored.
     */
    private fun observeStories() {
        viewModel.getStoryLiveData().observe(viewLifecycleOwner) { telneVexDto ->
            applySourceTheme(telneVexDto)
            setupPager(telneVexDto)
            setupClickListeners(telneVexDto)
            loadSourceImage(telneVexDto)
            setupFollowButton(telneVexDto)
        }
    }

    /**
     * The same flag shows or hides both the spinner and frameLayout together.
     */
    private fun observeProgress() {
        viewModel.progressVisible.observe(viewLifecycleOwner) { progress ->
            binding?.progressBar?.visibility = if (progress) View.VISIBLE else View.GONE
            binding?.frameLayout?.visibility = if (progress) View.VISIBLE else View.GONE
        }
    }

    private fun observeViewModel() {
        observeStories()
        observeProgress()
        observeErrorState()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflated without attaching. The fragment manager adds the returned root to the
        // container.
        val view = inflater.inflate(R.layout.fragment_instant_story, container, false)
        // Each required child is looked up in turn; the first one missing is reported below.
        var missingViewId = R.id.closeButton
        val closeButton = ViewLookup.findChildViewById(R.id.closeButton, view) as ImageView?
        if (closeButton != null) {
            // The root must be a ConstraintLayout. It is passed twice to the binding, as its root
            // and as another of its views.
            val rootLayout = view as ConstraintLayout
            missingViewId = R.id.telneVexItemActionButton
            val actionButton = ViewLookup.findChildViewById(R.id.telneVexItemActionButton, view) as Button?
            if (actionButton != null) {
                missingViewId = R.id.telneVexProgressBarLayout
                val progressBar = ViewLookup.findChildViewById(R.id.telneVexProgressBarLayout, view) as ProgressBar?
                if (progressBar != null) {
                    missingViewId = R.id.telneVexViewPager
                    val viewPager = ViewLookup.findChildViewById(R.id.telneVexViewPager, view) as ViewPager2?
                    if (viewPager != null) {
                        missingViewId = R.id.logo
                        val logo = ViewLookup.findChildViewById(R.id.logo, view) as ImageView?
                        if (logo != null) {
                            missingViewId = R.id.pageErrorLayout
                            val pageErrorView = ViewLookup.findChildViewById<View>(R.id.pageErrorLayout, view)
                            if (pageErrorView != null) {
                                // Wraps the included error layout so that showErrorState can reach
                                // its children by position.
                                val errorLayout = IncludedLayoutBinding.bindPageError(pageErrorView)
                                missingViewId = R.id.progressBarContainer
                                val progressBarContainer =
                                    ViewLookup.findChildViewById(R.id.progressBarContainer, view) as FrameLayout?
                                if (progressBarContainer != null) {
                                    missingViewId = R.id.quickFollowFeedButton
                                    val followButtonLayout =
                                        ViewLookup.findChildViewById(R.id.quickFollowFeedButton, view) as FollowButtonLayout?
                                    if (followButtonLayout != null) {
                                        missingViewId = R.id.viewPagerDarkIndicator
                                        val darkIndicator =
                                            ViewLookup.findChildViewById(R.id.viewPagerDarkIndicator, view) as TabLayout?
                                        if (darkIndicator != null) {
                                            missingViewId = R.id.viewPagerIndicator
                                            val indicator =
                                                ViewLookup.findChildViewById(R.id.viewPagerIndicator, view) as TabLayout?
                                            if (indicator != null) {
                                                missingViewId = R.id.viewPagerLeftHalf
                                                val leftHalf = ViewLookup.findChildViewById<View>(R.id.viewPagerLeftHalf, view)
                                                if (leftHalf != null) {
                                                    missingViewId = R.id.viewPagerRightHalf
                                                    val rightHalf =
                                                        ViewLookup.findChildViewById<View>(R.id.viewPagerRightHalf, view)
                                                    if (rightHalf != null) {
                                                        binding = FeedPagerBinding(
                                                            rootLayout, closeButton, rootLayout, actionButton,
                                                            progressBar, viewPager, logo, errorLayout,
                                                            progressBarContainer, followButtonLayout, darkIndicator,
                                                            indicator, leftHalf, rightHalf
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
            }
        }
        // Reached only when a lookup returned null. missingViewId then holds the id of that view,
        // and its resource name is put in the exception message.
        val resourceName = view.resources.getResourceName(missingViewId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        // Detaches the adapter from the pager before the binding reference is dropped.
        binding?.viewPager?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observers are registered with viewLifecycleOwner before the load starts, so the first
        // results reach a live view.
        setupCloseButton()
        observeViewModel()
        // A missing slug is sent here as an empty string.
        viewModel.loadTelneVex(storyId)
    }
}
