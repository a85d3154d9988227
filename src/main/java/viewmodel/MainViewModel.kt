package viewmodel

import app.analytics2.Initializable
import app.config3.RemoteConfigSource
import app.dialog3.MessageChannel
import app.incentive.IncentiveService
import app.interstitialad.InterstitialAdSource
import app.prefs.SettingsStore
import app.session2.SessionRepository
import app.update.usecase.AppUpdateSaveUserResponseUseCase
import app.update.usecase.GetVersionStatusUseCase
import app.userregion.UserRegionReader
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.toolbox.AppUtility
import com.sydarix.qub.toolbox.BaseMainActivityViewModel
import com.sydarix.qub.toolbox.ContentSource
import network.NetworkState
import player3.TrackPlayer
import review.AppReviewService
import task.Task2
import usecase.UserUseCase

/**
 * The main activity's view model, built by ViewModelDefinition.
 */
class MainViewModel(
    authenticationServices: List<SessionRepository>,
    getVersionStatusUseCase: GetVersionStatusUseCase,
    appUpdateSaveUserResponseUseCase: AppUpdateSaveUserResponseUseCase,
    configService: RemoteConfigSource,
    connectivityService: NetworkState,
    appUtility: AppUtility,
    propertiesService: SettingsStore,
    shouldDisconnectUseCase: Task2,
    queuePlayerService: TrackPlayer,
    familyTypeEnum: FamilyTypeEnum,
    appName: String,
    userUseCase: UserUseCase,
    messagingService: MessageChannel,
    getAndSaveAndSaveUserRegionUseCase: UserRegionReader,
    appReviewService: AppReviewService,
    incentiveConnectionService: IncentiveService?,
    analyticsInteractorInjector: Initializable?,
    foregroundNotifier: ContentSource,
    loadInterstitialAdService: InterstitialAdSource
) : BaseMainActivityViewModel(
    authenticationServices, getVersionStatusUseCase, appUpdateSaveUserResponseUseCase, configService,
    connectivityService, appUtility, propertiesService, shouldDisconnectUseCase, queuePlayerService,
    familyTypeEnum, appName, userUseCase, messagingService, getAndSaveAndSaveUserRegionUseCase, appReviewService,
    incentiveConnectionService, analyticsInteractorInjector, foregroundNotifier, loadInterstitialAdService
) {

    /**
     * Called by MainActivity on each top-level destination. The navigation back stack itself belongs to the
     * activity's NavController, and this view model keeps no screen history of its own, so there is nothing
     * here to drop (no caller reads a result).
     */
    fun clearBackStack() = Unit
}
