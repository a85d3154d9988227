/*
 * Provides a follow toggle that switches between a follow half, an unfollow half and a progress
 * bar, driven by the libraryState LiveData of a LibraryButtonViewModel injected through Koin. The
 * host calls setConfiguration, which stores the lifecycle owner, starts observing and initialises
 * the view model with the feed configuration. Observation is registered again on window attach and
 * removed on detach, and it does nothing until an owner has been set. Each click adds to or
 * removes from the library depending on the last state shown, and the two theme methods recolour
 * both halves.
 */
package com.sydarix.qub.toolbox.feed

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import bindings.FollowButtonBinding
import bindings.FollowFeedBinding
import app.ui.binding.ViewPairBinding
import com.sydarix.qub.common.library.LibraryState
import com.nurun.tva_sports.R
import app.library.LibraryButtonConfiguration
import app.library.LibraryButtonViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import util.ViewFinder as ViewLookup

/**
 * The (Context, AttributeSet) constructor lets this view be inflated from XML, which is why its
 * view model comes from Koin rather than from a constructor argument.
 */
class FollowButtonLayout(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs), KoinComponent {

    private val libraryViewModel: LibraryButtonViewModel by inject()
    private val binding: FollowButtonBinding

    private var lifecycleOwner: LifecycleOwner? = null
    /**
     * Only showFollowing and showNotFollowing change this flag, and handleClick reads it to choose
     * between add and remove.
     */
    private var following = false

    init {
        LayoutInflater.from(context).inflate(R.layout.follow_feed_button_layout, this)
        // Look up every required child of the inflated layout, failing on the first missing one
        val followLayout = ViewLookup.findChildViewById<View>(R.id.followFeedLayout, this)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.followFeedLayout))
        val followText = ViewLookup.findChildViewById(R.id.followFeedText, followLayout) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + followLayout.resources.getResourceName(R.id.followFeedText))
        val followImage = ViewLookup.findChildViewById(R.id.plusFollowFeedButton, followLayout) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + followLayout.resources.getResourceName(R.id.plusFollowFeedButton))
        // The follow half is grouped as its container, text and plus icon. The unfollow half is
        // assembled below as a ViewPairBinding.
        val follow = FollowFeedBinding(followLayout as ConstraintLayout, followText, followImage)
        val progressBar = ViewLookup.findChildViewById(R.id.progress_bar, this) as ProgressBar?
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.progress_bar))
        val unfollowLayout = ViewLookup.findChildViewById<View>(R.id.unfollowFeedLayout, this)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(R.id.unfollowFeedLayout))
        val unfollowImage = ViewLookup.findChildViewById(R.id.checkUnfollowFeedButton, unfollowLayout) as ImageView?
            ?: throw NullPointerException("Missing required view with ID: " + unfollowLayout.resources.getResourceName(R.id.checkUnfollowFeedButton))
        val unfollowRoot = unfollowLayout as ConstraintLayout
        val unfollowText = ViewLookup.findChildViewById(R.id.unfollowFeedText, unfollowLayout) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + unfollowLayout.resources.getResourceName(R.id.unfollowFeedText))
        binding = FollowButtonBinding(
            root = this,
            follow = follow,
            progressBar = progressBar,
            unfollow = ViewPairBinding(unfollowRoot, unfollowImage, unfollowText))
        // The whole layout is the click target, whichever half is currently visible.
        setOnClickListener { handleClick() }
    }

    private fun handleClick() {
        // The click only asks the view model to act, and the visible change arrives later through
        // a libraryState update.
        if(following) {
            libraryViewModel.removeFromLibrary()
        } else {
            libraryViewModel.addToLibrary()
        }
    }

    /**
     * Disabling the view blocks further clicks while a request is pending. The following flag is
     * left unchanged, so the next state decides which half to show.
     */
    private fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
        binding.follow.root.visibility = View.GONE
        binding.unfollow.root.visibility = View.GONE
        isEnabled = false
    }

    private fun showFollowing(){
        binding.progressBar.visibility = View.GONE
        binding.follow.root.visibility = View.GONE
        binding.unfollow.root.visibility = View.VISIBLE
        isEnabled = true
        following = true
    }

    private fun showNotFollowing(){
        binding.progressBar.visibility = View.GONE
        binding.follow.root.visibility = View.VISIBLE
        binding.unfollow.root.visibility = View.GONE
        isEnabled = true
        following = false
    }

    private fun showDefaultState() {
        if(following) {
            showNotFollowing()
        } else {
            showFollowing()
        }
    }

    /**
     * The LOADING, ADDED and DELETED states map directly to views, and any other state goes to
     * showDefaultState.
     */
    private fun updateState(state: LibraryState) {
        when(state){
            LibraryState.LOADING -> showLoading()
            LibraryState.ADDED -> showFollowing()
            LibraryState.DELETED -> showNotFollowing()
            else -> showDefaultState()
        }
    }

    private fun observeLibraryState() {
        // Until setConfiguration stores an owner, this does nothing, so attaching to a window
        // before configuration registers no observer.
        lifecycleOwner?.let {
            libraryViewModel.libraryState.observe(it,  {
                updateState(it!!)
            })
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        observeLibraryState()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Every observer that libraryState holds for this lifecycle owner is removed, not only the
        // one this view added.
        lifecycleOwner?.let { libraryViewModel.libraryState.removeObservers(it) }    }

    fun setConfiguration(configuration: LibraryButtonConfiguration) {
        lifecycleOwner = configuration.lifecycleOwner
        observeLibraryState()
        // The view model is initialised only after the observer has been registered.
        libraryViewModel.init(configuration)
    }

    fun applyInverseTheme() {
        applyColors(R.color.black, R.color.white)
        setBackgrounds(R.drawable.unfollow_button_bg_inverse, R.drawable.follow_button_bg_inverse)
    }

    fun applyDefaultTheme() {
        applyColors(R.color.white, R.color.black)
        setBackgrounds(R.drawable.unfollow_button_bg, R.drawable.follow_button_bg)
    }

    /**
     * The first colour styles the follow half and the second styles the unfollow half. The inverse
     * theme therefore gives black follow text and icon on white, and the default theme gives the
     * reverse.
     */
    private fun applyColors(color1:Int, color2:Int) {
        binding.unfollow.textView.setTextColor(ContextCompat.getColor(context, color2))
        // SRC_IN tints the icon's visible pixels to the text colour and keeps the icon's shape.
        binding.unfollow.imageView.setColorFilter(ContextCompat.getColor(context, color2), PorterDuff.Mode.SRC_IN)

        binding.follow.textView.setTextColor(ContextCompat.getColor(context, color1))
        binding.follow.imageView.setColorFilter(ContextCompat.getColor(context, color1), PorterDuff.Mode.SRC_IN)
    }

    /**
     * Both parameters are drawable resource IDs, despite their names. The first is used for the
     * unfollow half and the second for the follow half.
     */
    private fun setBackgrounds(unfollowColor:Int, followColor:Int) {
        binding.unfollow.root.setBackgroundResource(unfollowColor)
        binding.follow.root.setBackgroundResource(followColor)
    }

}
