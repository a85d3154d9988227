/*
 * Koin definition that exposes ConfigHolder as ConfigContract, backed by the default SettingsStore
 * binding from the resolving scope.
 */
package app.di3

import app.config.ConfigContract
import app.config.ConfigHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.prefs.SettingsStore

val configContractDefinition: (Scope, ParametersHolder) -> ConfigContract = {
  s: Scope, _: ParametersHolder ->
  ConfigHolder(s.get<SettingsStore>(SettingsStore::class, null, null))
}
