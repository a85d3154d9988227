/*
 * Wraps the Firebase remote config held by RemoteConfigDefaults in a FirebaseRemoteConfigManager.
 */
package app.di3

import app.config2.FirebaseRemoteConfigManager
import app.config2.RemoteConfigDefaults
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object PreferenceDefinition : Function2<Scope, ParametersHolder, FirebaseRemoteConfigManager> {
    override fun invoke(p1: Scope, p2: ParametersHolder): FirebaseRemoteConfigManager {
        // This reads the remoteConfig property of the resolved defaults object rather than asking
        // the scope for a config instance directly.
        return FirebaseRemoteConfigManager(
            firebaseRemoteConfig = p1.get<RemoteConfigDefaults>().remoteConfig
        )
    }
}
