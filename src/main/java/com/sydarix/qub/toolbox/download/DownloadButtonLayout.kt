/*
 * Displays and drives one download through a view model injected with Koin: the model's state
 * LiveData sets the icon, spinner and enabled flag, and taps become start, cancel or remove
 * requests. The last state received is stored in a field the click handler reads, so a tap acts on
 * what the button shows. Observation needs a LifecycleOwner that only bind supplies; once set,
 * both bind and attaching to a window register an observer, and detaching removes that owner's
 * observers and calls stopObserving.
 */
package com.sydarix.qub.toolbox.download

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LifecycleOwner
import app.download.DownloadButtonConfiguration
import app.download.DownloadButtonViewModel
import app.ui.binding.BaseUiStateFactory
import com.sydarix.qub.common.download.dto.DownloadState
import com.sydarix.qub.toolbox.Styleables
import com.nurun.tva_sports.R
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import util.ViewFinder as ViewLookup

open class DownloadButtonLayout(private val mContext: Context, private val attrs: AttributeSet?) :
    ConstraintLayout(mContext, attrs), KoinComponent {

    private val downloadButtonViewModel: DownloadButtonViewModel by inject()

    private val binding: BaseUiStateFactory

    private var defaultIcon: Drawable? = null
    private var downloadedIcon: Drawable? = null
    /**
     * The declared initial value is stored without running the setter, so the setter first runs
     * from loadAttributes, after binding exists.
     */
    private var loadingButtonText: String? = ""
        set(value) {
            field = value
            binding.textView.text = value ?: ""
        }
    /**
     * Last state applied by setState; handleClick branches on this value.
     */
    private var state = DownloadState.NONE
    private var lifecycleOwner: LifecycleOwner? = null

    init {
        val resources = resources
        defaultIcon = ResourcesCompat.getDrawable(
            resources,
            R.drawable.ic_downloaded_circle_outline,
            null
        )
        downloadedIcon = ResourcesCompat.getDrawable(
            resources,
            R.drawable.ic_downloaded,
            null
        )
        LayoutInflater.from(mContext).inflate(R.layout.download_button_layout, this)

        // Tracks the first required child not found so the exception names it; the barrier is only
        // checked for presence, not kept.
        var missingId = R.id.loadingButtonImageView
        val imageView = ViewLookup.findChildViewById(R.id.loadingButtonImageView, this) as ImageView?
        var progressBar: ProgressBar? = null
        var textView: TextView? = null
        if (imageView != null) {
            missingId = R.id.loadingButtonProgressBar
            progressBar =
                ViewLookup.findChildViewById(R.id.loadingButtonProgressBar, this) as ProgressBar?
            if (progressBar != null) {
                missingId = R.id.loadingButtonTextBarrier
                if ((ViewLookup.findChildViewById(R.id.loadingButtonTextBarrier, this) as Barrier?) != null) {
                    missingId = R.id.loadingButtonTextView
                    textView =
                        ViewLookup.findChildViewById(R.id.loadingButtonTextView, this) as TextView?
                }
            }
        }
        if (imageView == null || progressBar == null || textView == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(resources.getResourceName(missingId))
            )
        }
        binding = BaseUiStateFactory(
            this,
            imageView,
            progressBar,
            textView
        )
        initialize()
    }

    /**
     * Unit-typed property: each read runs the getter, which is how setState applies these states
     * inside when.
     */
    private val showDownloadedState: Unit
        get() {
            binding.imageView.setImageDrawable(
                downloadedIcon
            )
            binding.imageView.setPadding(0, 0, 0, 0)
            binding.progressBar.visibility = GONE
            binding.imageView.visibility = VISIBLE
            isEnabled = true
        }

    private val showDefaultState: Unit
        get() {
            binding.imageView.setImageDrawable(
                defaultIcon
            )
            binding.imageView.setPadding(0, 0, 0, 0)
            binding.progressBar.visibility = View.GONE
            binding.imageView.visibility = VISIBLE
            isEnabled = true
        }

    private val showLoadingState: Unit
        get() {
            binding.progressBar.visibility = VISIBLE
            binding.imageView.visibility = View.GONE
            isEnabled = true
        }

    /**
     * Shows the spinner and disables the view, so taps are ignored until an observed state
     * re-enables it.
     */
    fun showDisabledState() {
        binding.progressBar.visibility = VISIBLE
        binding.imageView.visibility = View.GONE
        isEnabled = false
    }

    private fun setState(newState: DownloadState) {
        state = newState
        when (state) {
            // PENDING and DOWNLOADING stay enabled so a tap can cancel; CANCELING disables; NONE
            // and any other value show the default icon.
            DownloadState.PENDING, DownloadState.DOWNLOADING -> showLoadingState
            DownloadState.DOWNLOADED -> showDownloadedState
            DownloadState.CANCELING -> showDisabledState()
            else -> showDefaultState
        }
    }

    private fun loadAttributes() {
        if (attrs != null) {
            val ta = mContext.obtainStyledAttributes(
                attrs, Styleables.DownloadButtonLayout
            )
            // Index 1 feeds the default icon, index 0 the downloaded icon, and index 2 the label
            // through its setter.
            defaultIcon = ta.getDrawable(
                1
            )
            downloadedIcon = ta.getDrawable(
                0
            )

            loadingButtonText = ta.getString(
                2
            )
            ta.recycle()
        }
    }

    private fun initialize() {
        loadAttributes()
        setOnClickListener { handleClick() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Re-registers when the view returns to a window; observes nothing until bind has supplied
        // an owner.
        observeState()
        downloadButtonViewModel.resumeObserving()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // removeObservers drops every observer this LiveData holds for the owner.
        lifecycleOwner?.let {
            downloadButtonViewModel.getState().removeObservers(it)
        }
        downloadButtonViewModel.stopObserving()
    }

    fun bind(downloadButtonConfiguration: DownloadButtonConfiguration, lifecycleOwner: LifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner
        // The observer is registered before the configuration is handed over.
        observeState()
        downloadButtonViewModel.bindConfiguration(downloadButtonConfiguration)
    }

    private fun observeState() {
        lifecycleOwner?.let {
            downloadButtonViewModel.getState().observe(it) { state -> setState(state) }
        }
    }

    private fun handleClick() {
        // Example: after DOWNLOADING a tap cancels, after DOWNLOADED it removes the download,
        // during CANCELING it does nothing, and from NONE it disables the view then starts.
        when (state) {
            DownloadState.PENDING, DownloadState.DOWNLOADING -> {
                downloadButtonViewModel.cancelDownload()
            }

            DownloadState.DOWNLOADED -> {
                downloadButtonViewModel.removeDownload()
            }

            DownloadState.CANCELING -> {}
            else -> {
                // Disabling first means a second tap cannot repeat the request before the next
                // observed state arrives.
                showDisabledState()
                downloadButtonViewModel.startDownload()
            }
        }
    }
}
