package app.di

import session.SessionAuthProvider
import com.squareup.moshi.j0_2
import org.koin.core.parameter.ParametersHolder
import app.prefs.SettingsStore
import org.koin.core.scope.Scope as ComponentScope
import app.session2.SessionRepository

/**
 * Builds the SessionRepository from the settings store and the unqualified j0_2 instance.
 */
internal val MoshiAdapterDefinition: ComponentScope.(ParametersHolder) -> SessionRepository = {
    SessionAuthProvider(
        get(SettingsStore::class, null, null),
        get(j0_2::class, null, null)
    )
}
