/*
 * Declares a check that takes permission group names and returns one Boolean.
 */
package permission

interface PermissionChecker {

    fun hasPermissions(requestedPermissionGroups: List<String>): Boolean
}
