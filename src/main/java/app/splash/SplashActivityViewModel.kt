package app.splash

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.config3.AnalyticsConfigDto
import app.config3.RemoteConfigSource
import app.interstitialad.InterstitialAdSource
import app.prefs.SettingsStore
import app.session2.SessionRepository
import com.sydarix.qub.common.configuration.ConfigState
import com.sydarix.qub.toolbox.ad.interstitial.AdLoadState
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import logging.LoggerService

/**
 * The splash screen's steps: the stored session is checked (authState), then the remote
 * configuration is fetched (configState); once it is there the interstitial ad is loaded when the
 * config allows one and the last one is old enough.
 */
class SplashActivityViewModel(
	private val configService: RemoteConfigSource,
	private val sessionRepository: SessionRepository,
	private val interstitialAdSource: InterstitialAdSource,
	private val settings: SettingsStore,
	private val loggerService: LoggerService,
) : ViewModel() {

	private val authStateLiveData = MutableLiveData<Boolean>()

	/** True once the stored session has been checked (and renewed when it could be). */
	val authState: LiveData<Boolean> = authStateLiveData

	val configState: LiveData<ConfigState> get() = configService.lifecycleOwner

	val adState: StateFlow<AdLoadState> get() = interstitialAdSource.getAdFlow()

	fun loadAuthState() {
		viewModelScope.launch {
			try {
				if (sessionRepository.isLoggedIn()) sessionRepository.revokeSession()
			} catch (e: Exception) {
				loggerService.logError(e, "Session check failed")
			}
			authStateLiveData.value = true
		}
	}

	/** Fetches the remote configuration again; configState follows. */
	fun refreshAuth() {
		viewModelScope.launch { configService.fetchConfig() }
	}

	fun getConfiguration(): AnalyticsConfigDto = configService.themeConfig

	/** Starts loading the interstitial ad when one may be shown. */
	fun loadConfig() {
		if (shouldShowAd()) interstitialAdSource.setCallback(viewModelScope)
	}

	fun shouldShowAd(): Boolean {
		val ad = configService.authConfig
		if (!ad.interstitialAdEnabled || ad.interstitialAdOverriddenByCode) return false
		val lastShown = settings.getLong(KEY_AD_LAST_SHOWN, 0L) ?: 0L
		val minutesSince = (System.currentTimeMillis() - lastShown) / 60_000L
		return minutesSince >= ad.interstitialAdMinutesRate
	}

	fun markAdShown() {
		settings.putLong(KEY_AD_LAST_SHOWN, System.currentTimeMillis())
	}

	/** How long the splash waits for the ad before it closes. */
	fun getAdDelayMillis(): Long = configService.authConfig.interstitialAdTimeoutInMs.toLong()

	private companion object {
		const val KEY_AD_LAST_SHOWN = "INTERSTITIAL_AD_LAST_SHOWN"
	}
}
