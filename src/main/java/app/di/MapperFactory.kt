/*
 * Binds the app.progression ProgressionApi to a GetProgressionUseCase built from one dependency
 * resolved by type. This differs from the app.progression2 ProgressionApi built elsewhere here.
 */
package app.di

import org.koin.core.scope.Scope
import progression.GetProgressionUseCase
import app.progression.ProgressionApi
import org.koin.core.parameter.ParametersHolder

internal object MapperFactory : Function2<Scope, ParametersHolder, ProgressionApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): ProgressionApi =
        GetProgressionUseCase(scope.get(null, null))
}
