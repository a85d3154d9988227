/*
 * Supplies a MultiContentSeeAllPagingSource built around the scope's
 * GetEntityDetailsWithProgressionUseCase. The params holder is ignored, so every instance gets its
 * input from the scope alone.
 */
package app.di3

import app.multicontent2.MultiContentSeeAllPagingSource
import usecase.GetEntityDetailsWithProgressionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ImageLoaderDefinition :
    Function2<@ParameterName("scope") Scope, @ParameterName("params") ParametersHolder, MultiContentSeeAllPagingSource> {
    override operator fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): MultiContentSeeAllPagingSource = MultiContentSeeAllPagingSource(
        scope.get<GetEntityDetailsWithProgressionUseCase>()
    )
}
