/*
 * Supplies the permission checker as a ConnectPermissionChecker backed by the session repository
 * registered under the connect-auth qualifier.
 */
package app.di

import app.session2.SessionRepository
import permission.PermissionChecker
import permission2.ConnectPermissionChecker
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named

object ConnectAuthHolderSingleton : (Scope, ParametersHolder) -> PermissionChecker {
    /**
     * Only that qualified repository satisfies this lookup; an unqualified SessionRepository
     * binding is not used.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): PermissionChecker = ConnectPermissionChecker(
        connectSessionTracker = scope.get(SessionRepository::class, named("QUB_CONNECT_AUTH_SERVICE"), null),
    )
}
