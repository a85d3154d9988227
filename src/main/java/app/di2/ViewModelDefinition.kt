package app.di2

import app.session2.SessionRepository
import com.sydarix.qub.common.media.dto.library.FamilyTypeEnum
import com.sydarix.qub.toolbox.ToolboxManager
import app.config3.RemoteConfigSource
import network.NetworkState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import player3.TrackPlayer
import profile.ParentalControl
import profile.ProfileSelector
import app.prefs.SettingsStore
import task.Task2
import viewmodel.AppViewModel

internal object ViewModelDefinition : Function2<Scope, ParametersHolder, AppViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): AppViewModel {
        // Dependencies are resolved in this order, which differs from the argument order
        val authServices = listOf<SessionRepository>(
            scope.get(qualifier = named("QUB_CONNECT_AUTH_SERVICE")),
            scope.get(qualifier = named("QUB_MUSIC_AUTH_SERVICE")),
        )
        val task = scope.get<Task2>()
        val trackPlayer = scope.get<TrackPlayer>()
        val profileSelector = scope.get<ProfileSelector>()
        val parentalControl = scope.get<ParentalControl>()
        val configService = scope.get<RemoteConfigSource>()
        val networkState = scope.get<NetworkState>()
        val settingsStore = scope.get<SettingsStore>()
        val toolboxManager = scope.get<ToolboxManager>()
        // authServices always holds the connect service first, then music. task and trackPlayer
        // are resolved early but passed late. The String argument is a fixed literal, not resolved
        // from the scope. The eight trailing unqualified gets are matched purely by constructor
        // parameter type.
        return AppViewModel(
            authServices,
            profileSelector,
            parentalControl,
            configService,
            networkState,
            toolboxManager,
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
