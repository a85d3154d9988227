package app.di

import app.session2.SessionRepository
import permission.PermissionChecker
import permission2.ConnectPermissionChecker

/**
 * Permission checks depend only on the session repository keyed "QUB_CONNECT_AUTH_SERVICE".
 */
object ConnectAuthHolderSingleton : (z00.a_2, w00.a_2) -> PermissionChecker {
    override fun invoke(
        scope: z00.a_2,
        it: w00.a_2,
    ): PermissionChecker = ConnectPermissionChecker(
        connectSessionTracker = scope.c(SessionRepository::class, x00.b_2.b("QUB_CONNECT_AUTH_SERVICE"), null),
    )
}
