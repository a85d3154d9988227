/*
 * Returns the FirebaseMessaging instance for ContextHolder's context, fetched while locking on the
 * FirebaseMessaging class.
 */
package app.messaging

import app.objects.Singleton
import com.google.firebase.messaging.FirebaseMessaging
import core.ContextHolder

fun Singleton.getMessaging(): FirebaseMessaging {
    return synchronized(FirebaseMessaging::class.java) {
        FirebaseMessaging.getInstance(ContextHolder.context())
    }
}
