/*
 * Builds a TrailerVideoPlayerViewModel from two default Koin bindings, each typed by the
 * constructor parameter in the matching position.
 */
package app.di3

import app.ixtevia.TrailerVideoPlayerViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ViewModelWithCatalogDefinition : Function2<Scope, ParametersHolder, TrailerVideoPlayerViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): TrailerVideoPlayerViewModel {
        return TrailerVideoPlayerViewModel(
            scope.get ( null, null ),
            scope.get ( null, null )
        )
    }
}
