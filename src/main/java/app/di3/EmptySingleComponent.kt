/*
 * Koin definition that creates RemoteConfigDefaults with no dependencies, ignoring both scope and
 * parameters.
 */
package app.di3

import app.config2.RemoteConfigDefaults
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val remoteConfigDefaultsDefinition = {
  _: Scope, _: ParametersHolder -> RemoteConfigDefaults()
}
