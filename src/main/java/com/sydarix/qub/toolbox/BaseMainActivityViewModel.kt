/*
 * Base view model for the main activity: it connects session, remote config, player, ad, review,
 * incentive and connectivity services to UI observers through LiveData fields and one StateFlow.
 * On construction it launches coroutines in viewModelScope that forward messages, incentive
 * configurations, review signals and foreground events for as long as the view model lives.
 * Session callbacks reset stored settings and post an update signal, or fetch the user region
 * after a token update. startListening registers this object as the login service's session and
 * login listener, and onCleared removes both registrations.
 */
package com.sydarix.qub.toolbox

import app.analytics2.Initializable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.session2.SessionRepository
import com.sydarix.qub.common.media.dto.VideoDto
import com.sydarix.qub.common.media.dto.VideoStreamDto
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.toolbox.ad.interstitial.AdLoadState
import app.config3.AnalyticsConfigDto
import app.config3.RemoteConfigSource
import task.Task2
import app.incentive.IncentiveConfiguration
import app.incentive.IncentiveService
import app.interstitialad.InterstitialAdSource
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import listeners.LoginListener
import listeners.SessionListener
import media.callbacks.ErrorCallback
import app.dialog3.MessageChannel
import app.dialog3.QubMessage
import network.NetworkState
import player3.TrackPlayer
import app.userregion.UserRegionReader
import review.AppReviewService
import app.auth.QubAuthenticationService
import app.content.util.firstContentOf
import app.prefs.SettingsStore
import app.prefs.disconnect
import app.update.BaseAppCheckVersionViewModel
import app.update.usecase.AppUpdateSaveUserResponseUseCase
import usecase.UserUseCase
import app.update.usecase.GetVersionStatusUseCase

/**
 * Subclasses may override disconnect, startListening, isLoggedIn and onRefreshRequested;
 * checkVersion narrows the inherited check.
 */
abstract class BaseMainActivityViewModel(
    private val authenticationServices: List<SessionRepository>,
    getVersionStatusUseCase: GetVersionStatusUseCase,
    appUpdateSaveUserResponseUseCase: AppUpdateSaveUserResponseUseCase,
    private val configService: RemoteConfigSource,
    private val connectivityService: NetworkState,
    private val appUtility: AppUtility,
    private val propertiesService: SettingsStore,
    private val shouldDisconnectUseCase: Task2,
    private val queuePlayerService: TrackPlayer,
    familyTypeEnum: FamilyTypeEnum,
    private val appName: String,
    private val userUseCase: UserUseCase,
    private val messagingService: MessageChannel,
    private val getAndSaveAndSaveUserRegionUseCase: UserRegionReader,
    private val appReviewService: AppReviewService,
    private val incentiveConnectionService: IncentiveService?,
    private val analyticsInteractorInjector: Initializable?,
    private val foregroundNotifier: ContentSource,
    private val loadInterstitialAdService: InterstitialAdSource
) : BaseAppCheckVersionViewModel(getVersionStatusUseCase, appUpdateSaveUserResponseUseCase, configService, familyTypeEnum, appName),
    SessionListener, LoginListener, ErrorCallback {

    init {
        // Initialize the app review service with the view model scope
        appReviewService.init(viewModelScope)

        viewModelScope.launch {
            messagingService.messages.collect {
                messagesLiveData.value = it
            }
        }

        // When incentiveConnectionService is null the safe call skips collect and this coroutine
        // ends at once. Otherwise each configuration is forwarded only if isPropertyEnabled holds
        // when it arrives. Rejected configurations are dropped, not kept for later.
        viewModelScope.launch {
            incentiveConnectionService?.getConfigurations()?.collect {
                if (isPropertyEnabled) {
                    incentiveLiveData.value = it
                }
            }
        }

        // Observe app review signals
        viewModelScope.launch {
            appReviewService.appReviewSignal.collect {
                reviewLiveData.value = Unit
            }
        }

        // Preload interstitial ad when app is foregrounded
        viewModelScope.launch {
            // Each foreground event rechecks canShowInterstitialAd, so the ad service's callback
            // is set again on every qualifying event.
            foregroundNotifier.observeContent().collect {
                if (canShowInterstitialAd()) {
                    loadInterstitialAdService.setCallback(viewModelScope)
                }
            }
        }
    }

    private val messagesLiveData = MutableLiveData<QubMessage>()
    /**
     * Exposed read-only, unlike the other LiveData fields, which are handed out as MutableLiveData
     * by their getters.
     */
    val messages: LiveData<QubMessage> = messagesLiveData
    private val updateLiveData = MutableLiveData<Boolean>()
    private val permissionsLiveData = MutableLiveData<Boolean>()
    private val reviewLiveData = MutableLiveData<Unit>()
    /**
     * Read once at construction, so later changes to appUtility.isActive are not seen by
     * checkVersion or showInterstitialAd.
     */
    private val isLegacyMode = appUtility.isActive
    private val offlineReportLiveData = MutableLiveData<Boolean>()
    private val incentiveLiveData = MutableLiveData<IncentiveConfiguration>()
    /**
     * Fetched once from the ad service; getInterstitialAdFlow returns this same instance every
     * time.
     */
    private val interstitialAdFlow: StateFlow<AdLoadState> =
        loadInterstitialAdService.getAdFlow()
    // First authentication service that manages the user session, if any
    private val loginStateService: QubAuthenticationService? = authenticationServices.firstContentOf()

    private fun getAndSaveUserRegion(uuid: String) {
        viewModelScope.launch {
            getAndSaveAndSaveUserRegionUseCase.fetchUserRegion(uuid)
        }
    }

    /**
     * This is true only when a login service exists and its isTokenExpired returns true. A null
     * service gives false.
     */
    private val isLoginStateActive: Boolean
        get() = loginStateService?.isTokenExpired() == true

    /**
     * Gates both incentive paths, the configuration collector in init and
     * onIncentiveConnectionScreenNavigate. It is re-evaluated on each read, so a cached config
     * change takes effect at the next emission.
     */
    private val isPropertyEnabled: Boolean
        get() = isLoginStateActive && configService.cacheConfig.incentiveConnectionEnabled

    /**
     * Both conditions must hold: the ad is loaded and the current track is neither a VideoDto nor
     * a VideoStreamDto. A null track passes the type checks, so in that case only isLoaded
     * decides.
     */
    private fun canShowInterstitialAd(): Boolean {
        val currentTrack = queuePlayerService.getCurrentTrack()
        val isNotVideoTrack = currentTrack !is VideoDto && currentTrack !is VideoStreamDto
        return loadInterstitialAdService.isLoaded() && isNotVideoTrack
    }

    fun markAppReviewAnswered() {
        propertiesService.putBoolean("APP_REVIEW_USER_HAS_ANSWERED", true)
    }

    fun resetAppReviewCounters() {
        propertiesService.putInt("APP_REVIEW_VIEWED_COUNT", 0)
        propertiesService.putInt("APP_REVIEW_APP_OPENED_COUNT", 0)
    }

    /**
     * Call when the main activity is opened. Resets the opened count and
     * signals a review when the review service is ready.
     */
    fun onAppReviewOpened() {
        // Reset the opened counter
        propertiesService.putInt("APP_REVIEW_APP_OPENED_COUNT", 0)
        if (appReviewService.isLoaded) {
            reviewLiveData.value = Unit
        }
    }

    open fun disconnect() {
        // Playback stops synchronously before the coroutine starts, so audio halts even if the
        // repository disconnects suspend. The repositories are then disconnected one after another
        // in list order.
        queuePlayerService.stopMediaTrack()
        viewModelScope.launch {
            authenticationServices.forEach {
                it.disconnect()
            }
        }
    }

    fun getAppConfig(): AnalyticsConfigDto {
        return configService.themeConfig
    }

    fun getAppVersionName(): String {
        return appName
    }

    val appReviewUrl: String get() = configService.supportConfig.feedbackUrl

    fun isDeviceRooted(): Boolean = appUtility.isDeviceRooted()

    fun getAppReviewService(): AppReviewService {
        return appReviewService
    }

     /**
      * Returns the mutable instance, so callers can also set or post values. The same applies to
      * the getters below.
      */
     fun getUpdateLiveData(): MutableLiveData<Boolean> {
        return updateLiveData
    }

     fun getPermissionsLiveData(): MutableLiveData<Boolean> {
        return permissionsLiveData
    }

     fun getIncentiveLiveData(): MutableLiveData<IncentiveConfiguration> {
        return incentiveLiveData
    }

     fun getReviewLiveData(): MutableLiveData<Unit> {
        return reviewLiveData
    }

     fun getInterstitialAdFlow(): StateFlow<AdLoadState>{
        return interstitialAdFlow
    }

    /**
     * Read from the remote config on each call, not cached in this class.
     */
    fun getSupportedLanguages(): List<String> {
        return configService.appConfig.notificationTopics
    }

    fun initAnalytics() {
        analyticsInteractorInjector?.init()
    }

    open fun startListening() {
        loginStateService?.setSessionListener(this)
        loginStateService?.setLoginListener(this)
    }

    /**
     * Each call launches another collector that runs until viewModelScope is cancelled. postValue
     * lets connectivity values come from any thread.
     */
    fun initDequeueOfflineReportingWhenConnected() {
        viewModelScope.launch {
            connectivityService.observeConnectivity().collect {
                offlineReportLiveData.postValue(it)
            }
        }
    }

     fun getOfflineReportLiveData(): MutableLiveData<Boolean> {
        return offlineReportLiveData
    }

    fun isLegacyModeEnabled(): Boolean {
        return isLegacyMode
    }

    open val isLoggedIn: Boolean
        get() = loginStateService?.isLoggedIn() == true

    fun onIncentiveConnectionScreenNavigate() {
        // Nothing is launched unless isPropertyEnabled is true at call time. The service's
        // emitIfEligible may apply further checks of its own.
        if (isPropertyEnabled) {
            viewModelScope.launch {
                incentiveConnectionService?.emitIfEligible()
            }
        }
    }

    override fun onSessionInvalid() {
        // Settings are reset before observers are told to update, so they read the reset values.
        // Callers run on network threads (token refresh, authenticator, interceptor), hence postValue.
        propertiesService.disconnect()
        updateLiveData.postValue(true)
    }

    /**
     * The socket's user_deleted event: the account is gone, so the session ends as an invalid one does.
     */
    override fun onError(value: String) = onSessionInvalid()

    fun updatePermissions(mobileCountryCode: String, mobileNetworkCode: String, mobileNetworkName: String) {
        // Runs only when isLoginStateActive is false and both codes are non-empty. The network
        // name may be empty. For example, an empty network code skips the update even with a
        // country code present.
        if (!isLoginStateActive && mobileCountryCode.isNotEmpty() && mobileNetworkCode.isNotEmpty()) {
            viewModelScope.launch {
                userUseCase.updatePermissions(mobileCountryCode, mobileNetworkCode, mobileNetworkName)
            }
        }
    }

    fun showInterstitialAd() {
        // In legacy mode nothing is emitted. Otherwise the Task2 result is set on
        // permissionsLiveData with value, so this must be called on the main thread.
        if (!isLegacyMode) {
            val shouldDisconnect = shouldDisconnectUseCase.execute()
            permissionsLiveData.value = shouldDisconnect
        }
    }

    override fun onCleared() {
        // The base cleanup runs first, then the listeners set in startListening are removed.
        super.onCleared()
        loginStateService?.clearSessionListener()
        loginStateService?.clearLoginListener()
    }

    override fun checkVersion(uuid: String?) {
        // The inherited check runs only outside legacy mode and with a logged-in session. With a
        // null login service the check is skipped.
        if (!isLegacyMode && loginStateService?.isLoggedIn() == true) {
            super.checkVersion(uuid)
        }
    }

    override fun onTokenUpdated() {
        // The region fetch needs the service, a session and a uuid. If any of them is null,
        // nothing is fetched.
        loginStateService?.getUserSession()?.uuid?.let {
            getAndSaveUserRegion(it)
        }
    }

    /**
     * Refresh requests are accepted with no action here.
     */
    override suspend fun onRefreshRequested() {
    }
}
