/*
 * Koin definition that builds BaseUiStateFactory, imported under the alias MoreMenuViewModel, with
 * no arguments.
 */
package app.di3

import app.moremenu.BaseUiStateFactory as MoreMenuViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val moreMenuViewModelDefinition = {
  _: Scope, _: ParametersHolder -> MoreMenuViewModel()
}
