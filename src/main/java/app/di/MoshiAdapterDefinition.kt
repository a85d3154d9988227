package app.di

import session.SessionAuthProvider
import com.squareup.moshi.Moshi
import org.koin.core.parameter.ParametersHolder
import app.prefs.SettingsStore
import org.koin.core.scope.Scope
import app.session2.SessionRepository

/**
 * Builds the SessionRepository from the settings store and the unqualified Moshi instance.
 */
internal val MoshiAdapterDefinition: Scope.(ParametersHolder) -> SessionRepository = {
    SessionAuthProvider(
        get(SettingsStore::class, null, null),
        get(Moshi::class, null, null)
    )
}
