/*
 * Builds the MainViewModel from Koin-resolved use cases, services and state holders. Two
 * SessionRepository instances, qualified QUB_CONNECT_AUTH_SERVICE and QUB_MUSIC_AUTH_SERVICE, are
 * gathered into a list in that order. Eight more dependencies are fetched into locals, and the
 * rest are resolved inline by parameter type.
 */
package app.di2

import app.session2.SessionRepository
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.toolbox.AppUtility
import app.config3.RemoteConfigSource
import network.NetworkState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import player3.TrackPlayer
import app.prefs.SettingsStore
import task.Task2
import app.update.usecase.AppUpdateSaveUserResponseUseCase
import app.update.usecase.GetVersionStatusUseCase
import viewmodel.MainViewModel

internal object ViewModelDefinition : Function2<Scope, ParametersHolder, MainViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): MainViewModel {
        // Dependencies are resolved in this order, which differs from the argument order
        val authServices = listOf<SessionRepository>(
            scope.get(qualifier = named("QUB_CONNECT_AUTH_SERVICE")),
            scope.get(qualifier = named("QUB_MUSIC_AUTH_SERVICE")),
        )
        // Task2 and TrackPlayer are resolved right after the session list but passed near the end,
        // as the eighth and ninth arguments.
        val task = scope.get<Task2>()
        val trackPlayer = scope.get<TrackPlayer>()
        val getVersionStatusUseCase = scope.get<GetVersionStatusUseCase>()
        val appUpdateSaveUserResponseUseCase = scope.get<AppUpdateSaveUserResponseUseCase>()
        val configService = scope.get<RemoteConfigSource>()
        val networkState = scope.get<NetworkState>()
        val settingsStore = scope.get<SettingsStore>()
        // AppUtility is fetched after SettingsStore but passed before it, as the sixth argument.
        val appUtility = scope.get<AppUtility>()
        // A fixed string literal is the eleventh argument. The eight inline scope.get() calls
        // after it take their types from the constructor parameters.
        return MainViewModel(
            authServices,
            getVersionStatusUseCase,
            appUpdateSaveUserResponseUseCase,
            configService,
            networkState,
            appUtility,
            settingsStore,
            task,
            trackPlayer,
            scope.get<FamilyTypeEnum>(named("TVAS_FAMILY_TYPE_NAME")),
            "4.5.3",
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
            scope.get(),
        )
    }
}
