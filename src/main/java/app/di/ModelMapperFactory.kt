/*
 * Provides CurrentEntitySource by wrapping one dependency resolved from the scope in a
 * CurrentEntityFetcher. The injection parameters are ignored.
 */
package app.di

import app.progression.CurrentEntitySource
import org.koin.core.scope.Scope
import progression.CurrentEntityFetcher
import org.koin.core.parameter.ParametersHolder

internal object ModelMapperFactory : Function2<Scope, ParametersHolder, CurrentEntitySource> {
    override fun invoke(scope: Scope, params: ParametersHolder): CurrentEntitySource =
        CurrentEntityFetcher(scope.get(null, null))
}
