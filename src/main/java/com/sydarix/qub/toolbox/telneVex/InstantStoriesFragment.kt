/*
 * Shows a swipeable pager of instant stories, one page per slug taken from the fragment arguments,
 * with an optional tutorial overlay on top. onCreateView binds the views by hand, onViewCreated
 * installs the adapter and moves to the selected slug, and onDestroyView drops the binding. Every
 * other method reaches views through the nullable binding and does nothing once it is gone. The
 * adapter gets this fragment as its TelneVexPagerListener, whose onNextStory, onPreviousStory and
 * onClose move between pages or dismiss the tutorial. The view model records whether the tutorial
 * has been seen.
 */
package com.sydarix.qub.toolbox.telneVex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import binding.InstantStoriesBinding
import app.ui.binding.SwitchingRootBinding
import com.nurun.tva_sports.R
import com.sydarix.qub.toolbox.ToolbarFragment
import app.telnevex.ui.DepthPageTransformer
import app.telnevex.ui.InstantStoriesTutorialModel
import app.telnevex.ui.TelneVexPagerAdapter
import app.telnevex.ui.TelneVexPagerListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class InstantStoriesFragment : ToolbarFragment(), TelneVexPagerListener {
    private var binding: InstantStoriesBinding? = null
    private val viewModel: InstantStoriesTutorialModel by viewModel()

    /**
     * Keeps one page on each side of the current one built, so the next or previous story is ready
     * before a swipe reaches it.
     */
    private val offscreenPageLimit = 1

    /*
     * Lifecycle
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_instant_stories, container, false)
        // missingId tracks which required view is looked up next, so the exception at the end
        // names the first view not found. For example, if the pager exists but
        // tutorialInstantStories does not, the message names tutorialInstantStories.
        var missingId = R.id.instantStoriesViewPager
        val pager = view.findViewById<ViewPager2>(R.id.instantStoriesViewPager)
        if (pager != null) {
            missingId = R.id.tutorialInstantStories
            val tutorialView = view.findViewById<View>(R.id.tutorialInstantStories)
            if (tutorialView != null) {
                // If the tutorial root is not a ConstraintLayout, this cast throws
                // ClassCastException rather than the NullPointerException used for missing views.
                val tutorialLayout = tutorialView as ConstraintLayout
                var tutorialMissingId = R.id.swipeImageView
                val swipeImage = tutorialView.findViewById<ImageView>(R.id.swipeImageView)
                if (swipeImage != null) {
                    tutorialMissingId = R.id.touchImageView
                    val touchImage = tutorialView.findViewById<ImageView>(R.id.touchImageView)
                    if (touchImage != null) {
                        val tutorial = SwitchingRootBinding(tutorialLayout, tutorialLayout, swipeImage, touchImage, 1)
                        val root = view as ConstraintLayout
                        binding = InstantStoriesBinding(root, pager, tutorial)
                        return root
                    }
                }
                val resourceName = tutorialView.resources.getResourceName(tutorialMissingId)
                throw NullPointerException("Missing required view with ID: $resourceName")
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupPager()
        showTutorialIfNeeded()
    }

    override fun onDestroyView() {
        // Removing the adapter before dropping the binding unhooks it, and the fragment it holds
        // as listener, from the pager being destroyed.
        binding?.pager?.adapter = null
        binding = null
        super.onDestroyView()
    }

    /*
     * Tutorial
     */
    private fun showTutorialIfNeeded() {
        if (viewModel.shouldDisplayTutorial()) {
            binding?.let { viewBinding ->
                viewBinding.tutorial.run {
                    container.isVisible = true
                    // A tap on the overlay goes through onClose, the same path the listener uses,
                    // so the tutorial is marked seen either way.
                    container.setOnClickListener { onClose() }
                }
            }
        }
    }

    override fun onClose() {
        viewModel.markTutorialSeen()
        binding?.tutorial?.container?.isVisible = false
    }

    /*
     * Navigation
     */

    override fun onNextStory() {
        // On the last page, the next-story action leaves the screen through the activity's back
        // handling instead of moving the pager.
        when {
            hasNextPage() -> goToNextPage()
            else -> activity?.onBackPressed()
        }
    }

    override fun onPreviousStory() {
        goToPreviousPage()
    }

    private fun hasNextPage(): Boolean {
        // With no pager the current index counts as 0. With an empty or missing slug list, size -
        // 1 is -1, so there is never a next page. Example: with three slugs and current item 2,
        // the test is 2 < 2, which is false.
        return (binding?.pager?.currentItem ?: 0) < readSlugList().size - 1
    }

    /*
     * Pager management
     */
    private fun setupPager() {
        // The adapter gets the list parsed now, while hasNextPage and the start position parse it
        // again from the arguments on each call.
        binding?.pager?.adapter = TelneVexPagerAdapter(readSlugList(), this)
        binding?.pager?.offscreenPageLimit = offscreenPageLimit
        binding?.pager?.setPageTransformer(DepthPageTransformer())
        binding?.pager?.apply {
            // The jump to the selected slug happens at once if the pager is attached, otherwise on
            // its first attach. The listener removes itself, so a later re-attach does not reset
            // the position.
            if (isAttachedToWindow) {
                // Passing false opens the chosen story directly, without a smooth scroll through
                // the pages before it.
                binding?.pager?.setCurrentItem(readSlugList().indexOf(readSelectedSlug()), false)
            } else {
                addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                    override fun onViewAttachedToWindow(v: View) {
                        removeOnAttachStateChangeListener(this)
                        binding?.pager?.setCurrentItem(readSlugList().indexOf(readSelectedSlug()), false)
                    }

                    override fun onViewDetachedFromWindow(v: View) = Unit
                })
            }
        }
    }

    private fun goToNextPage() {
        binding?.pager?.apply {
            val nextPageIndex = currentItem + 1
            setCurrentItem(nextPageIndex, true)
        }
    }

    private fun goToPreviousPage() {
        binding?.pager?.apply {
            val previousPageIndex = currentItem - 1
            setCurrentItem(previousPageIndex, true)
        }
    }

    /*
     * Args
     */
    private fun readSlugList(): Array<String> {
        // Missing arguments or a missing list key both give an empty array, so the adapter then
        // has no stories.
        return arguments?.let {
            InstantStoriesFragmentArgs.fromBundle(it).instantStoriesSlugList
        } ?: arrayOf()
    }

    private fun readSelectedSlug(): String {
        // The elvis covers both null arguments and a null slug returned from the let block, so
        // either case falls back to an empty string.
        return arguments?.let {
            InstantStoriesFragmentArgs.fromBundle(it).selectedTelneVexSlug
        } ?: ""
    }
}
