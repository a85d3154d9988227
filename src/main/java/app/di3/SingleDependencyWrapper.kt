/*
 * Koin definition that wraps the default SettingsStore binding in a new PropertiesHolder, with
 * parameters ignored.
 */
package app.di3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.prefs.SettingsStore
import app.ui.utils.PropertiesHolder

val propertiesHolderDefinition = {
  it: Scope, _: ParametersHolder ->
  PropertiesHolder(it.get<SettingsStore>(SettingsStore::class, null, null))
}
