/*
 * Builds SearchStyle from two default Koin bindings, with their types taken from its constructor's
 * first and second parameters.
 */
package app.di3

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.search.adapters.SearchStyle

internal object FactoryWithTwoServices : Function2<Scope, ParametersHolder, SearchStyle> {
    override fun invoke(scope: Scope, params: ParametersHolder): SearchStyle {
        return SearchStyle(
            scope.get ( null, null ),
            scope.get ( null, null )
        )
    }
}
