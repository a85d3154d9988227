/*
 * Wraps the settings store in an EnvironmentStore, which serves as the ConfigEnvironmentSource
 * that ConfigServiceDefinition injects into the remote config source.
 */
package app.di2

import app.config3.ConfigEnvironmentSource
import app.prefs.SettingsStore
import config.environment.EnvironmentStore
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object `RepositoryDefinition` : Lambda<ConfigEnvironmentSource>(2),
    Function2<Scope, ParametersHolder, ConfigEnvironmentSource> {
  override fun invoke(scope: Scope, params: ParametersHolder): ConfigEnvironmentSource =
      EnvironmentStore(
          settings = scope.get(clazz = SettingsStore::class, qualifier = null, parameters = null)
        )
}
