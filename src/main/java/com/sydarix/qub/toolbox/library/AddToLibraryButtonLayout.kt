/*
 * Library toggle button that shows one of three looks: a progress bar while loading, the added
 * image, or the not-added image. A click asks the lazily injected `LibraryButtonViewModel` to add
 * or remove the item, based on the last look shown. `bind` stores the lifecycle owner, observes
 * `libraryState` and then initialises the view model. Observation is also restarted on window
 * attach and removed on detach. Only `showAdded` and `showRemoved` change `isAdded`. `showLoading`
 * disables the view but keeps the previous value, so `refreshState` can restore it.
 */
package com.sydarix.qub.toolbox.library

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.annotation.DimenRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import app.library.LibraryButtonConfiguration
import app.library.LibraryButtonViewModel
import databinding.AddToLibraryButtonBinding
import com.sydarix.qub.common.library.LibraryState
import com.nurun.tva_sports.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class AddToLibraryButtonLayout(context: Context, attributeSet: AttributeSet?) : FrameLayout(context, attributeSet), KoinComponent {

    private val binding: AddToLibraryButtonBinding

    /**
     * Decides what a click does: true removes from the library, false adds.
     */
    private var isAdded: Boolean = false
    private var lifecycleOwner: LifecycleOwner? = null

    /**
     * Read from a boolean resource; when false, the loading look hides everything, including the
     * progress bar.
     */
    private val showLoadingIndicator: Boolean

    /**
     * Resolved through Koin only on first access, so the view can be inflated without touching the
     * view model.
     */
    private val viewModelLazy: Lazy<LibraryButtonViewModel> =
        inject()

    init {
        LayoutInflater
            .from(context)
            .inflate(
                R.layout.add_to_library_button_layout,
                this,
            )
        // Each required child is checked, and a missing one throws with its resource name.
        binding = run {
            val progressBar = findViewById<ProgressBar>(R.id.progress_bar) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.progress_bar)}")
            val selectedImage = findViewById<ImageView>(R.id.selected_image) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.selected_image)}")
            val unselectedImage = findViewById<ImageView>(R.id.unselected_image) ?: throw NullPointerException("Missing required view with ID: ${resources.getResourceName(R.id.unselected_image)}")
            AddToLibraryButtonBinding(
                this@AddToLibraryButtonLayout,
                progressBar,
                selectedImage,
                unselectedImage,
            )
        }
        showLoadingIndicator = context.resources.getBoolean(R.bool.libraryAddLoading)
        // Clicks act on the look last shown. While loading, `isEnabled` is false, so the click is
        // not performed.
        setOnClickListener {
            if (isAdded) {
                getLibraryButtonViewModel()
                    .removeFromLibrary()
            } else {
                getLibraryButtonViewModel()
                    .addToLibrary()
            }
        }
    }

    /**
     * Does nothing until `bind` has supplied an owner. A null state emitted by the LiveData makes
     * `state!!` throw.
     */
    private fun observeState() {
        lifecycleOwner?.let { owner ->
            getLibraryButtonViewModel().libraryState.observe(
                owner
            ) { state ->
                setState(
                    state!!,
                )
            }
        }
    }

    /**
     * Restores the added or not-added look from `isAdded`; used for any state without its own
     * branch.
     */
    private fun refreshState() = if (isAdded) {
        showAdded()
    } else {
        showRemoved()
    }

    private fun getLibraryButtonViewModel(): LibraryButtonViewModel {
        return viewModelLazy.value
    }

    private fun showRemoved() {
        binding.progressBar.visibility = View.INVISIBLE
        binding.selectedImage.visibility = View.INVISIBLE
        binding.unselectedImage.visibility = View.VISIBLE

        isEnabled = true
        isAdded = false
    }

    /**
     * `LOADING`, `ADDED` and `DELETED` each pick a look. Every other state keeps the current one
     * through `refreshState`.
     */
    private fun setState(libraryState: LibraryState) = when (libraryState) {
        LibraryState.LOADING -> showLoading()
        LibraryState.ADDED -> showAdded()
        LibraryState.DELETED -> showRemoved()
        else -> refreshState()
    }

    /**
     * The observer is attached before `init`, so states the view model sets while initialising
     * reach `setState`.
     */
    fun bind(configuration: LibraryButtonConfiguration) {
        lifecycleOwner = configuration.lifecycleOwner
        observeState()
        getLibraryButtonViewModel().init(configuration)
    }

    /**
     * Back to the not-added look, as before any content is bound.
     */
    fun reset() = showRemoved()

    fun setWhiteTint() {
        setTintColor(R.color.white)
    }

    fun showLoading() {
        // With `showLoadingIndicator` false, all three children are invisible during loading.
        binding.progressBar.visibility = if (showLoadingIndicator) View.VISIBLE else View.INVISIBLE
        binding.selectedImage.visibility = View.INVISIBLE
        binding.unselectedImage.visibility = View.INVISIBLE

        isEnabled = false
    }

    fun showAdded() {
        binding.progressBar.visibility = View.INVISIBLE
        binding.selectedImage.visibility = View.VISIBLE
        binding.unselectedImage.visibility = View.INVISIBLE

        isEnabled = true
        isAdded = true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        observeState()
    }

    /**
     * `removeObservers(owner)` drops every observer of `libraryState` tied to that owner, not only
     * this view's.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()

        lifecycleOwner?.also {
            getLibraryButtonViewModel()
                .libraryState
                .removeObservers(
                    it
                )
        }
    }

    /**
     * Replaces the layout params with a square `FrameLayout.LayoutParams`. For example, a 24dp
     * dimension at density 2 gives 48 × 48 px.
     */
    fun setSize(@DimenRes sizeRes: Int) {
        val pixelSize = context.resources.getDimensionPixelSize(sizeRes)
        layoutParams = FrameLayout.LayoutParams(pixelSize, pixelSize)
    }

    /**
     * `SRC_IN` replaces the drawn colour with the tint while keeping each image's alpha, so both
     * images get the same solid colour.
     */
    fun setTintColor(colorRes: Int) {
        val color = ContextCompat.getColor(context, colorRes)
        binding.selectedImage.setColorFilter(color, PorterDuff.Mode.SRC_IN)
        binding.unselectedImage.setColorFilter(ContextCompat.getColor(context, colorRes), PorterDuff.Mode.SRC_IN)
    }

}
