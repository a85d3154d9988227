/*
 * Backs the connection buttons: it publishes the login state, runs guest login, redirects to
 * connect and sends analytics events. The login-state flow, collected from init, and guestLogin
 * both write the same LiveData, so observers see whichever result came last. The collection ends
 * when viewModelScope is cancelled as the ViewModel is cleared.
 */
package app.connection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import profiles.GetUserAccountProfilesUseCase
import analytics.AnalyticsEventService
import analytics.AnalyticsService
import app.feature.FeatureChecker
import app.features.QubLoginFeature
import app.prefs.SettingsStore
import app.session2.SessionRepository
import com.sydarix.qub.common.analytics.EventType
import com.sydarix.qub.toolbox.analytics.SegmentTrackingObject
import kotlinx.coroutines.launch
import androidx.navigation.NavController

class ConnectionButtonsViewModel(
    private val segmentTrackingObject: SegmentTrackingObject,
    private val analyticsService: AnalyticsService,
    private val analyticsEventService: AnalyticsEventService,
    private val propertiesService: SettingsStore,
    private val qubAuthenticationService: SessionRepository,
    private val featureFlagService: FeatureChecker,
    private val connectDisconnectRedirectionService: ConnectDisconnectRedirection,
    private val getUserAccountProfilesUseCase: GetUserAccountProfilesUseCase?
) : ViewModel() {
    /**
     * Written only from viewModelScope, which runs on the main dispatcher that setValue requires.
     */
    private val loginState = MutableLiveData<Boolean>()

    init {
        observeLoginFlow()
    }

    /**
     * Read from the redirection service on each access, and may be null.
     */
    val connectionNavHandle get() = connectDisconnectRedirectionService.getNavHandle()

    /**
     * The flag is queried on every read, so a flag change shows up without recreating the
     * ViewModel.
     */
    val isVisitorFeatureEnabled get() = featureFlagService.isFeatureEnabled(QubLoginFeature("visitor"))

    val loginStateLiveData: LiveData<Boolean> get() = loginState

    fun guestLogin() {
        viewModelScope.launch {
            // Publishes the validateSession result directly, without the profile refresh that the
            // login flow performs.
            loginState.value = qubAuthenticationService.validateSession()
        }
    }

    private fun observeLoginFlow() {
        viewModelScope.launch {
            qubAuthenticationService.getLoginState().collect {
                // Refreshes the account profiles before publishing the new login state
                qubAuthenticationService.getUserSession()?.let { session ->
                    session.uuid?.let { userId ->
                        getUserAccountProfilesUseCase?.execute(userId, true)
                    }
                }

                // Set only after the profile call returns. A session without a uuid, or a null use
                // case, goes straight to publishing.
                loginState.value = it
            }
        }
    }

    /**
     * A null event name sends nothing. Otherwise a bare ACTION event is sent with no metadata.
     */
    fun trackPrimaryAction(event: String?) {
        event?.let {
            analyticsService.trackEvent(EventType.ACTION, name = it, meta = null)
        }
    }

    fun trackSecondaryAction(event: String?) {
        event?.let {
            analyticsService.trackEvent(EventType.ACTION, name = it, meta = null)
        }
    }

    fun redirectToConnect(navController: NavController) {
        connectDisconnectRedirectionService.redirect(navController)
    }

    fun resetAnalyticsEvents() {
        analyticsEventService.trackLogin()
    }
}
