package app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope as ComponentScope
import app.session2.SessionRepository
import sessionregion.SessionUserRegionWriter
import app.userregion.UserRegionStore
import app.userregion.UserRegionWriter

/**
 * Writes the user region through the same "QUB_CONNECT_AUTH_SERVICE" session repository that the
 * region reader uses, so both act on one session.
 */
internal val ConnectAuthClientDefinition: ComponentScope.(ParametersHolder) -> UserRegionWriter = {
    val userRegionStore = get<UserRegionStore>(UserRegionStore::class, null, null)
    val sessionRepository = get<SessionRepository>(SessionRepository::class, named("QUB_CONNECT_AUTH_SERVICE"), null)

    SessionUserRegionWriter(
        userRegionStore,
        sessionRepository,
    )
}
