package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope as ComponentScope
import app.session2.SessionRepository
import sessionregion.SessionUserRegionReader
import app.userregion.UserRegionReader
import app.userregion.UserRegionStore

/**
 * Reads the user region through the "QUB_CONNECT_AUTH_SERVICE" session repository, the same
 * qualifier the region writer uses, so both act on one session.
 */
internal val ConnectAuthRepositoryDefinition: ComponentScope.(ParametersHolder) -> UserRegionReader = {
    val userRegionStore = get<UserRegionStore>(UserRegionStore::class, null, null)
    val sessionRepository = get<SessionRepository>(SessionRepository::class, named("QUB_CONNECT_AUTH_SERVICE"), null)

    SessionUserRegionReader(
        userRegionStore,
        sessionRepository,
    )
}
