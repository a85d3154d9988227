package app.content.util

import app.auth.QubAuthenticationService
import app.session2.SessionRepository

/**
 * Returns the first element that is a QubAuthenticationService, or null when none match or the
 * list is empty.
 */
fun List<SessionRepository>.firstContentOf(): QubAuthenticationService? {
    return filterIsInstance<QubAuthenticationService>().firstOrNull()
}

/**
 * Returns the first element of type T, or null when none match or the list is empty.
 */
inline fun <reified T> List<SessionRepository>.firstContent(): T? {
    return filterIsInstance<T>().firstOrNull()
}
