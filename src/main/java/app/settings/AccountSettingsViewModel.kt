/*
 * Extends the shared account settings view model, passing most dependencies straight to the base
 * class and keeping the player and remote config for itself. The title and subtitle come from
 * config values read once at construction, and both destructive actions halt playback before the
 * inherited behaviour runs.
 */
package app.settings

import app.account.settings.AccountSettingsViewModel
import app.config3.RemoteConfigSource
import app.connection.ConnectDisconnectRedirection
import app.prefs.SettingsStore
import review.AppReviewService
import app.session2.SessionRepository
import app.task.DeleteProfileUseCase
import app.task.TaskAction
import app.ui.utils.ContentRepository
import player3.TrackPlayer

/**
 * AcountSettings adds versioning information to the basic settings
 */
class AccountSettingsViewModelImpl(
    private val queuePlayer: TrackPlayer,
    private val config: RemoteConfigSource,
    authenticationServices: List<SessionRepository>,
    propertiesService: SettingsStore,
    disconnectUseCase: TaskAction,
    deleteProfileUseCase: DeleteProfileUseCase,
    webviewUtils: ContentRepository,
    connectDisconnectRedirectionService: ConnectDisconnectRedirection,
    appReviewService: AppReviewService,
) : AccountSettingsViewModel(
    authenticationServices,
    propertiesService,
    disconnectUseCase,
    deleteProfileUseCase,
    config,
    webviewUtils,
    connectDisconnectRedirectionService,
    appReviewService
) {
    private var host = config.appConfig.host
    /**
     * Built once from the account URL with a fixed version query appended, so later config changes
     * do not alter it.
     */
    private val versionedUrl = config.appConfig.accountUrl + "?qubappversion=4.5.3(2024112802)"

    override val screenTitle: String
        get() = host

    override val subtitle: String
        get() = versionedUrl

    /** Stops the player before deleting the profile. */
    override fun deleteProfile() {
        queuePlayer.stopMediaTrack()
        // The order matters: playback stops before the base class deletes the profile.
        super.deleteProfile()
    }

    /**
     * Stops the player before disconnecting.
     */
    override fun disconnect() {
        queuePlayer.stopMediaTrack()
        super.disconnect()
    }
}
