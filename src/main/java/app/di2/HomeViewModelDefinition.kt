/*
 * Assembles the account settings view model by resolving nine collaborators from Koin and passing
 * them in by position. The login status providers are the two session repositories bound under the
 * QUB_CONNECT_AUTH_SERVICE and QUB_MUSIC_AUTH_SERVICE qualifiers. Every lookup uses get, so one
 * missing binding makes the whole construction fail.
 */
package app.di2

import review.AppReviewService
import app.ui.utils.ContentRepository
import app.prefs.SettingsStore
import app.account.settings.AccountSettingsViewModel
import app.connection.ConnectDisconnectRedirection
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import app.settings.AccountSettingsViewModelImpl
import app.session2.SessionRepository
import app.task.DeleteProfileUseCase
import app.task.TaskAction
import app.config3.RemoteConfigSource
import player3.TrackPlayer

internal object HomeViewModelDefinition : Function2<Scope, ParametersHolder, AccountSettingsViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): AccountSettingsViewModel {
        val trackPlayer = scope.get<TrackPlayer>()
        val configService = scope.get<RemoteConfigSource>()
        // Keeps the QUB_CONNECT_AUTH_SERVICE repository first and the QUB_MUSIC_AUTH_SERVICE
        // repository second.
        val loginStatusProviders = listOf(
            scope.get<SessionRepository>(named("QUB_CONNECT_AUTH_SERVICE")),
            scope.get<SessionRepository>(named("QUB_MUSIC_AUTH_SERVICE")),
        )
        val settingsStore = scope.get<SettingsStore>()

        // The name mentions notification status, but the value is whatever TaskAction is bound in
        // the scope.
        val changeNotificationStatusLambda = scope.get<TaskAction>()
        val softDeleteUseCase = scope.get<DeleteProfileUseCase>()
        val contentRepository = scope.get<ContentRepository>()
        val connectDisconnectRedirection = scope.get<ConnectDisconnectRedirection>()
        val appReviewService = scope.get<AppReviewService>()
        // The arguments are positional, so this order must follow the constructor's parameter list
        // exactly.
        return AccountSettingsViewModelImpl(
            trackPlayer,
            configService,
            loginStatusProviders,
            settingsStore,
            changeNotificationStatusLambda,
            softDeleteUseCase,
            contentRepository,
            connectDisconnectRedirection,
            appReviewService
        )
    }
}
