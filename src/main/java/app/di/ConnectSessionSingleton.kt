/*
 * Backs the local content store with a RecentContentRepository that combines the list store and
 * the connect-auth session repository.
 */
package app.di

import app.content4.RecentContentRepository
import app.session2.SessionRepository
import app.storage.ListStore
import library.local.LocalContentStore
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named

object ConnectSessionSingleton : (Scope, ParametersHolder) -> LocalContentStore {
    /**
     * The injected parameters are unused, so the repository is wired only from bindings in the
     * scope.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): LocalContentStore = RecentContentRepository(
        appStateService = scope.get(ListStore::class, null, null),
        authenticationService = scope.get(SessionRepository::class, named("QUB_CONNECT_AUTH_SERVICE"), null),
    )
}
