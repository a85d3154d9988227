package app.settings

import app.account.BaseAccountViewModel
import app.config3.RemoteConfigSource
import app.connection.ConnectDisconnectRedirection
import app.prefs.SettingsStore
import review.AppReviewService
import app.session2.SessionRepository
import app.task.DeleteProfileUseCase
import app.task.TaskAction
import app.ui.utils.BaseUiStateFactory
import player3.TrackPlayer

/**
 * AcountSettings adds versioning information to the basic settings
 */
class AccountSettingsViewModel(
    private val queuePlayer: TrackPlayer,
    private val config: RemoteConfigSource,
    authenticationServices: List<SessionRepository>,
    propertiesService: SettingsStore,
    disconnectUseCase: TaskAction,
    deleteProfileUseCase: DeleteProfileUseCase,
    webviewUtils: BaseUiStateFactory,
    connectDisconnectRedirectionService: ConnectDisconnectRedirection,
    appReviewService: AppReviewService,
) : BaseAccountViewModel(
    authenticationServices,
    propertiesService,
    disconnectUseCase,
    deleteProfileUseCase,
    config,
    webviewUtils,
    connectDisconnectRedirectionService,
    appReviewService
) {
    /**
     * Also read once; the title keeps the host seen at construction.
     */
    private var host = config.getAppConfig().getHost()
    /**
     * Read once at construction, so later config changes never reach the subtitle; the version tag
     * is appended to the account URL exactly as returned.
     */
    private val versionedUrl = config.getAppConfig().getAccountUrl() + "?qubappversion=4.5.3(2024112802)"

    override fun getScreenTitle(): String {
        return host
    }

    override fun getSubtitle(): String {
        return versionedUrl
    }

    /** Stops the player before deleting the profile. */
    override fun deleteProfile() {
        // Called before super, so the track is stopped even if the base deletion throws.
        queuePlayer.stopMediaTrack()
        super.deleteProfile()
    }

    /**
     * Stops the player before disconnecting.
     */
    override fun disconnect() {
        // Same order as deleteProfile.
        queuePlayer.stopMediaTrack()
        super.disconnect()
    }
}
