package permission2

import app.session2.SessionRepository
import permission.PermissionChecker

/**
 * Content permission groups are checked against the connect session's subscriptions and groups.
 */
class ConnectPermissionChecker(
    private val connectSessionTracker: SessionRepository
) : PermissionChecker {

    override fun hasPermissions(requestedPermissionGroups: List<String>): Boolean =
        connectSessionTracker.hasSubscription(requestedPermissionGroups)
}
