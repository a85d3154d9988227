/*
 * Koin definition that builds a LibrarySeeAllViewModel from three scope bindings.
 */
package app.di2

import library.viewall.LibrarySeeAllViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object ConnectSessionViewModelDefinition : Function2<Scope, ParametersHolder, LibrarySeeAllViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): LibrarySeeAllViewModel {
        // sessionRepository takes the QUB_CONNECT_AUTH_SERVICE binding, so that qualified
        // definition must supply a type this parameter accepts.
        return LibrarySeeAllViewModel(
            libraryPagingSource = p1.get(),
            sessionRepository = p1.get(named("QUB_CONNECT_AUTH_SERVICE")),
            screenStore = p1.get(),
        )
    }
}
