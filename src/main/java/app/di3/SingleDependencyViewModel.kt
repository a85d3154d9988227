/*
 * Koin definition that creates a HistoricSearchViewModel from the default LocalContentStore
 * binding, ignoring any parameters passed.
 */
package app.di3

import historic.HistoricSearchViewModel
import library.local.LocalContentStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val historicSearchViewModelDefinition = {
  it: Scope, _: ParametersHolder ->
  HistoricSearchViewModel(it.get<LocalContentStore>(LocalContentStore::class, null, null))
}
