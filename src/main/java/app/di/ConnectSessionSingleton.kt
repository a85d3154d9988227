package app.di

import app.content4.RecentContentRepository
import app.session2.SessionRepository
import app.storage.ListStore
import library.local.LocalContentStore

/**
 * Builds a RecentContentRepository whose progress tracking uses the session repository requested
 * under "QUB_CONNECT_AUTH_SERVICE".
 */
object ConnectSessionSingleton : (z00.a_2, w00.a_2) -> LocalContentStore {
    override fun invoke(
        scope: z00.a_2,
        it: w00.a_2,
    ): LocalContentStore = RecentContentRepository(
        listStore = scope.c(ListStore::class, null, null),
        progressTrackingService = scope.c(SessionRepository::class, x00.b_2.b("QUB_CONNECT_AUTH_SERVICE"), null),
    )
}
