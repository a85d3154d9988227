/*
 * Splash screen that holds back the base class's configuration outcome, error or ready, until the
 * logo animation has ended. Each outcome stores a pending task and calls invokePendingTask, and
 * the animation's completion callback calls it too, so whichever event comes second runs the task.
 * initViews builds the binding and sets the content view. onCreate reads binding right after
 * super.onCreate, so the base class must have called initViews by then.
 */
package com.zendevex.tvasports.splash

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.fragment.app.FragmentContainerView
import androidx.lifecycle.lifecycleScope
import app.splash.BaseSplashActivity
import com.nurun.tva_sports.R
import com.zendevex.tvasports.views.TVASAnimatedLogosView
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import ui.binding.SplashBinding
import ui.ext.animateTranslationAndAlpha

class SplashActivity : BaseSplashActivity() {
    private lateinit var binding: SplashBinding
    /**
     * Holds the latest outcome; an unrun error task is replaced if onConfigReady arrives before
     * the animation ends.
     */
    private lateinit var pendingTask: () -> Unit
    /**
     * Set only by the animation completion callback and never reset, so later outcomes run
     * immediately.
     */
    private var animationFinished = false

    companion object {}

    /**
     * The base class's splash view is the error group, and its progress view is the migration
     * group.
     */
    override val splashView: View get() {
        return binding.splashErrorGroup
    }

    override val progressView: View get() {
        return binding.splashMigrationGroup
    }

    override fun showErrorState() {
        pendingTask = ::onLocalConfigError
        invokePendingTask()
    }

    override fun onConfigReady() {
        pendingTask = ::onLocalConfigReady
        invokePendingTask()
    }

    private fun onLocalConfigError() {
        super.showErrorState()
        // Hides the logo group after the base error state is shown.
        binding.splashGroup.visibility = View.GONE
    }

    private fun onLocalConfigReady() {
        super.onConfigReady()
    }

    // The task only runs once the logo animation has finished
    private fun invokePendingTask() {
        // If the animation ends first, no task exists yet, and the next outcome call runs it; if
        // config is ready at 1 s and the animation ends at 3 s, the task runs at 3 s.
        if (animationFinished && ::pendingTask.isInitialized) {
            pendingTask()
        }
    }

    override fun initViews() {
        // Inflated without a parent, so the returned view itself is the root ConstraintLayout.
        val view = layoutInflater.inflate(R.layout.activity_splash, null, false)
        // Every view of the layout must be present, even those the binding does not keep
        fun required(id: Int): View =
            view.findViewById(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val animatedLogosView = required(R.id.animatedLogosView) as TVASAnimatedLogosView
        val fragmentContainerView = required(R.id.fragment_container_view) as FragmentContainerView
        val jdxContainer = required(R.id.jdxContainer) as ConstraintLayout
        // The result is discarded; the cast only checks the view's type and throws
        // ClassCastException on a mismatch.
        required(R.id.journal_montreal_iv) as ImageView
        required(R.id.journal_quebec_iv) as ImageView
        val reloadConfigButton = required(R.id.reloadConfigButton) as Button
        val root = view as ConstraintLayout
        val splashErrorGroup = required(R.id.splashErrorGroup) as Group
        required(R.id.splashErrorTextView) as TextView
        val splashGroup = required(R.id.splashGroup) as Group
        required(R.id.splashLogoImageView) as ImageView
        required(R.id.splash_message_tv) as TextView
        val splashMigrationGroup = required(R.id.splashMigrationGroup) as Group
        required(R.id.splashMusicMigrationTextView) as TextView
        required(R.id.splashProgressBar) as ProgressBar

        binding = SplashBinding(
            root = root,
            animatedLogosView = animatedLogosView,
            fragmentContainerView = fragmentContainerView,
            jdxContainer = jdxContainer,
            reloadConfigButton = reloadConfigButton,
            splashErrorGroup = splashErrorGroup,
            splashGroup = splashGroup,
            splashMigrationGroup = splashMigrationGroup
        )
        setContentView(root)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Starts hidden and offset so the later animation can slide it up into place.
        binding.jdxContainer.visibility = View.INVISIBLE
        binding.jdxContainer.translationY = 100f //move it 100px down

        lifecycleScope.launch {
            startAnimations()
        }
    }

    private suspend fun startAnimations() {
        // Launches a nested coroutine, so this call returns without waiting for the animations.
        lifecycleScope.launch {
            binding.animatedLogosView.startAnimations {
                animationFinished = true
                invokePendingTask()
            }
            startJdxLogosAnimations()
        }
    }

    private suspend fun startJdxLogosAnimations() {
        // The logos row appears 500 ms after the main logo animation starts; the coroutine is
        // cancelled with the lifecycle.
        delay(500)

        binding.jdxContainer.visibility = View.VISIBLE
        // Translate and fade in jdxContainer
        binding.jdxContainer.animateTranslationAndAlpha(
            y = 0f, // Move to its original position
            alpha = 1f, // Fully visible
            duration = 2000
        )

    }

    override val adContainer: ViewGroup get() {
        return binding.fragmentContainerView
    }

    override val loadingContainer: ViewGroup? get() {
        return null
    }

    /**
     * The reload button serves as the base class's skip button.
     */
    override val skipButton: Button get() {
        return binding.reloadConfigButton
    }

}
