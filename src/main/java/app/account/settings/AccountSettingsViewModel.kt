/*
 * Backs an account settings screen: it exposes config values, sign-in state looked up in the
 * injected session repositories, a stored continuous-music flag and the app version, and it
 * forwards delete-profile, disconnect, review and redirect actions to injected services. Most
 * getters query their source on every read, so they follow the current session without caching
 * anything.
 */
package app.account.settings

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavController
import app.auth.QubAuthenticationService
import app.config3.RemoteConfigSource
import app.connection.ConnectDisconnectRedirection
import app.content.util.firstContent
import app.prefs.SettingsStore
import review.AppReviewService
import app.session2.SessionRepository
import app.session2.UserSessionManager
import app.task.DeleteProfileUseCase
import app.task.TaskAction
import app.ui.utils.ContentRepository
import helpers.ComposeUtils
import kotlin.text.isBlank

/**
 * Subclasses supply subtitle and screenTitle, and the getters pick services out of the repository
 * list by type through firstContent.
 */
abstract class AccountSettingsViewModel(
    private val authenticationServices: List<SessionRepository>,
    private val propertiesService: SettingsStore,
    private val disconnectUseCase: TaskAction,
    private val deleteProfileUseCase: DeleteProfileUseCase,
    private val configService: RemoteConfigSource,
    private val webviewUtils: ContentRepository,
    private val connectDisconnectRedirectionService: ConnectDisconnectRedirection,
    private val appReviewService: AppReviewService
) : ViewModel() {

    abstract val subtitle: String
    abstract val screenTitle: String

    /**
     * These five are read once when the view model is built, so later config changes are not seen
     * here, unlike termsOfUseUrl, which re-reads the config on every access.
     */
    val appName = configService.appConfig.appName
    val supportEmail = configService.appConfig.emailAddress
    val privacyPolicyUrl = configService.appConfig.privacyPolicyUrl
    val helpUrl = configService.appConfig.helpCenterUrl
    val cookiePolicyUrl = configService.appConfig.cookiePolicyUrl

    /**
     * Defaults to true when firstContent finds no service of the wanted type in the list, so a
     * missing service counts as signed out.
     */
    val isSignedOut: Boolean
        get() = authenticationServices.firstContent<QubAuthenticationService>()?.isTokenExpired()
            ?: true

    val isUsernameRequired: Boolean
        get() = authenticationServices.firstContent<UserSessionManager>()
            ?.hasVideotronPermission()
            ?: false

    val termsOfUseUrl: String
        get() = configService.appConfig.termsOfUseUrl

    /**
     * Empty whenever the user is signed out or the configured number is blank; otherwise the
     * suffix is appended. Re-evaluated on every read.
     */
    val formattedPhoneNumber
        get() = configService.appConfig.phoneNumber
            .takeUnless { isSignedOut || it.isBlank() }
            ?.let { ComposeUtils.concatStrings(it, webviewUtils.buildQueryParameters(null)) }
            ?: ""

    /**
     * Joins the two getters with a space and trims, so an empty part leaves no stray space:
     * identifier "abc" with an empty description gives "abc", and both empty give "".
     */
    val displayName
        get() = (providerIdentifier + " " + providerDescription).trim()

    fun redirect(navController: NavController) = connectDisconnectRedirectionService.redirect(navController)

    /**
     * The key must match the one written in setContinuousMusicEnabled, and when nothing has been
     * stored yet the feature reads as enabled.
     */
    val isContinuousMusicEnabled: Boolean
        get() = propertiesService.getBoolean(
            "CONTINUOUS_MUSIC_ENABLED",
            true
        )

    fun setContinuousMusicEnabled(enabled: Boolean) {
        propertiesService.putBoolean(
            "CONTINUOUS_MUSIC_ENABLED",
            enabled
        )
    }

    val providerIdentifier: String
        get() = authenticationServices.firstContent<UserSessionManager>()?.uuid ?: ""

    val providerDescription: String
        get() = authenticationServices.firstContent<UserSessionManager>()?.refreshToken ?: ""

    val providerName: String
        get() = authenticationServices.firstContent<UserSessionManager>()?.qubAccessToken ?: ""

    val versionLiveData = MutableLiveData<String>()

    private val emptyValue = ""

    /**
     * The version last given to setVersionInfo, or "" before it reaches the LiveData.
     */
    val versionName: String
        get() = versionLiveData.value ?: emptyValue

    /**
     * Same rule as isSignedOut: true when no AuthenticationService is present or its token
     * has expired.
     */
    fun isGuest() = isSignedOut

    /**
     * postValue hands the value to the main thread later, so a versionName read right after this
     * call can still return the previous value or "".
     */
    fun setVersionInfo(versionInfo: String) {
        versionLiveData.postValue(versionInfo)
    }

    open fun deleteProfile() {
        deleteProfileUseCase.execute()
    }

    open fun disconnect() {
        disconnectUseCase.execute()
    }

    fun requestAppReview() {
        appReviewService.requestReview()
    }
}
