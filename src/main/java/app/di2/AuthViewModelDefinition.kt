/*
 * Creates the login status view model, backed by the session repository bound under the
 * QUB_CONNECT_AUTH_SERVICE qualifier.
 */
package app.di2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import auth.LoginStatusViewModel
import app.session2.SessionRepository

internal object AuthViewModelDefinition : Function2<Scope, ParametersHolder, LoginStatusViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): LoginStatusViewModel {
        // Resolution fails if no repository is registered under that qualifier in the scope.
        val sessionRepository = scope.get<SessionRepository>(named("QUB_CONNECT_AUTH_SERVICE"))
        return LoginStatusViewModel(sessionRepository)
    }
}
