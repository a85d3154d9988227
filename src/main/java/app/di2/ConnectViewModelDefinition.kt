/*
 * Koin definition that builds a LibraryNavigationViewModel, ignoring its parameters holder.
 */
package app.di2

import app.library.LibraryNavigationViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object ConnectViewModelDefinition : Function2<Scope, ParametersHolder, LibraryNavigationViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): LibraryNavigationViewModel {
        // Only authenticationService is qualified, with QUB_CONNECT_AUTH_SERVICE; the paging
        // source and navigation service are resolved by type.
        return LibraryNavigationViewModel(
            libraryPagingSource = p1.get(),
            authenticationService = p1.get(named("QUB_CONNECT_AUTH_SERVICE")),
            qubNavigationService = p1.get(),
        )
    }
}
