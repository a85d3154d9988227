/*
 * Koin definition that exposes BrowseViewModel under the BrowseController type, built on the
 * default BrowseStateService binding from the resolving scope.
 */
package app.di3

import browse.BrowseController
import browse.BrowseViewModel
import browse.BrowseStateService
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

val browseControllerDefinition: (Scope, ParametersHolder) -> BrowseController = {
  it: Scope, _: ParametersHolder ->
  BrowseViewModel(it.get<BrowseStateService>(BrowseStateService::class, null, null))
}
