/*
 * Builds a SponsorsViewModel whose only dependency, RemoteConfigSource, is resolved from the
 * scope; the params holder is not read.
 */
package app.di3

import app.config3.RemoteConfigSource
import sponsors.SponsorsViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ClientFactoryDefinition :
    Function2<@ParameterName("scope") Scope, @ParameterName("params") ParametersHolder, SponsorsViewModel> {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): SponsorsViewModel = SponsorsViewModel(
        scope.get<RemoteConfigSource>()
    )
}
