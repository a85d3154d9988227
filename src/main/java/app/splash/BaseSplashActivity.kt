/*
 * Drives a splash screen from sign-in through configuration to an optional interstitial ad, ending
 * in a closed activity with RESULT_OK. The auth state is watched first, and a true value switches
 * to watching config state. A DOWNLOADED or CACHED config starts Comscore (when a publisher id is
 * set), sets the Facebook app id, asks for config, and either posts a timed close or closes at
 * once; it also collects ad-load state. The main-thread handler and hideRunnable are shared by
 * every close path: a loaded ad cancels the timer, and an ad error, the timer or onAdFinished all
 * go through finishSplash.
 */
package app.splash

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.interstitialad.InterstitialAdCallback
import app.session2.SessionRepository
import command.Executable
import comscore.ComscoreConfig
import com.comscore.Analytics
import com.comscore.PublisherConfiguration
import com.sydarix.qub.common.configuration.ConfigState
import com.sydarix.qub.toolbox.ad.interstitial.AdLoadState
import com.sydarix.qub.toolbox.ad.interstitial.InterstitialAdFragment
import util.ClientParams
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.qualifier.named
import kotlin.LazyThreadSafetyMode

abstract class BaseSplashActivity() : AppCompatActivity(), InterstitialAdCallback {
	val viewModel: SplashActivityViewModel by viewModel()

	private val connectAuth: SessionRepository by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get(SessionRepository::class, named("QUB_CONNECT_AUTH_SERVICE"), null) }
	/**
	 * Resolved from Koin on first use, so neither is read until onConfigReady or initAnalytics
	 * needs it.
	 */
	private val settings: ComscoreConfig by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get(ComscoreConfig::class, null, null) }
	private val fpidProvider: Executable by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoin().get(Executable::class, null, null) }

	/**
	 * The timed close is posted here, so the same handler must remove hideRunnable, as the
	 * ad-success branch and finishSplash do.
	 */
	private val handler: Handler = Handler(Looper.getMainLooper())
	/**
	 * Kept so navigateNextOrSkip can tell a fresh start (null) from a recreated activity.
	 */
	private var savedState: Bundle? = null

	abstract fun initViews()
	abstract val adContainer: ViewGroup?
	abstract val loadingContainer: ViewGroup?
	abstract val skipButton: Button

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		savedState = savedInstanceState
		// Runs before bindSkipButton reads skipButton, so subclasses must have their views ready
		// by the end of initViews.
		initViews()
		viewModel.authState.observe(this, authObserver)
		viewModel.loadAuthState()
		bindSkipButton()
	}

	/**
	 * Property initializers run at construction, so both observers exist before onCreate registers
	 * them.
	 */
	private val authObserver = Observer<Boolean> { success ->
		handleAuthState(success)
	}

	private val configObserver = Observer<ConfigState> { newState ->
		handleConfigState(newState)
	}

	private fun handleAuthState(success: Boolean) {
		// A false result is ignored and the observer stays, so a later true still moves on; on
		// true the auth observers are removed first, so the config observer is only attached once.
		if (success) {
			viewModel.authState.removeObservers(this)
			viewModel.refreshAuth()
			viewModel.configState.observe(this, configObserver)
		}
	}

	private fun handleConfigState(newState: ConfigState) {
		// Both ready states lead to the same path, ERROR shows the error view, and any other state
		// keeps waiting.
		when (newState) {
			ConfigState.DOWNLOADED,
			ConfigState.CACHED -> onConfigReady()

			ConfigState.ERROR -> showErrorState()
			else -> Unit
		}
	}

	open fun showErrorState() {
		loadingContainer?.visibility = View.VISIBLE
		skipButton.isEnabled = true
		splashView?.visibility = View.VISIBLE
		progressView?.visibility = View.GONE
	}

	abstract val splashView: View?
	abstract val progressView: View?

	open fun onConfigReady() {
		// A blank publisher id skips Comscore entirely.
		if (!settings.publisherId.isBlank()) {
			initAnalytics()
		}
		initFacebook()
		startConfigLoad()
		navigateNextOrSkip()
		observeLoadInterstitial()
	}


	private fun initFacebook() {
		// Any failure reading the config or setting the id is printed and swallowed, so the splash
		// still goes on.
		try {
			com.facebook.FacebookSdk.setApplicationId(
				viewModel.getConfiguration().facebookAppId)
		} catch (e: Exception) {
			e.printStackTrace()
		}
	}

	/**
	 * Timeout path: it runs after getAdDelayMillis unless an ad loads first or finishSplash
	 * removes it.
	 */
	private val hideRunnable = Runnable { skipSplash() }
	private fun skipSplash() {
		println("skip splash from runnable")
		finishSplash()
	}


	private fun startConfigLoad(): Unit = viewModel.loadConfig()

	private fun observeLoadInterstitial() {
		lifecycleScope.launch {
			// Collection runs only while the activity is at least STARTED and restarts each time
			// it returns there.
			repeatOnLifecycle(Lifecycle.State.STARTED) {
				viewModel.adState.collect { state ->
					when (state) {
						is AdLoadState.SuccessState -> {
							// The ad loaded, so the timeout is cancelled and closing now waits for
							// onAdFinished.
							handler.removeCallbacks(hideRunnable)
							val ad: ViewGroup? = adContainer
							val adF = InterstitialAdFragment::class.java
							if (ad != null) {
								val frg = supportFragmentManager.beginTransaction()
								frg.setReorderingAllowed(true)
								// The fragment is added by the container's view id, so adContainer
								// must have an id.
								frg.add(ad.id, adF, null)
								frg.commit()
							}
						}

						is AdLoadState.ErrorState -> {
							// A failed ad load closes the splash at once instead of waiting out
							// the delay.
							finishSplash()
						}

						else -> Unit
					}
				}
			}
		}
	}

	private fun bindSkipButton() {
		skipButton.setOnClickListener { onSkipClicked(it) }
	}

	fun onSkipClicked(v: View) {
		// Disabling the button blocks repeated taps until showErrorState enables it again.
		skipButton.isEnabled = false
		viewModel.refreshAuth()
	}

	// On a fresh start with an ad to show, waits for it (or the delay); otherwise closes the splash at once.
	private fun navigateNextOrSkip() {
		// Example: a first launch with shouldShowAd true marks the ad as shown and closes after
		// the delay, while a recreated activity (savedState non-null) closes at once.
		if (savedState == null && viewModel.shouldShowAd()) {
			viewModel.markAdShown()
			handler.postDelayed(hideRunnable, viewModel.getAdDelayMillis())
		} else {
			finishSplash()
		}
	}


	private fun initAnalytics() {
		// Initialize ComScore
		val labels = ClientParams.defaultParams
		// The fpid from fpidProvider is added to the default labels before they become persistent
		// Comscore labels.
		labels["cs_fpid"] = fpidProvider.execute()
		val publisherConfig = PublisherConfiguration.Builder()
			.publisherId(settings.publisherId)
			.persistentLabels(labels)
			.build()
		// The client and application name are set before Analytics.start.
		Analytics.getConfiguration().addClient(publisherConfig)
		Analytics.getConfiguration().setApplicationName(settings.applicationName)
		Analytics.start(getApplicationContext())
	}

	fun finishSplash() {
		// Clears any pending timer, so a close caused by the ad or an error is not followed by a
		// second one.
		handler.removeCallbacks(hideRunnable)
		setResult(RESULT_OK)
		finish()
		overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
	}

	override fun onAdShown() {
		loadingContainer?.visibility = View.VISIBLE
	}

	/**
	 * A finished ad closes the splash.
	 */
	override fun onAdFinished() {
		finishSplash()
	}
}
