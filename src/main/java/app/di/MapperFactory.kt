package app.di

import org.koin.core.scope.Scope
import progression.GetProgressionUseCase
import usecase.ProgressionApi

/**
 * This ProgressionApi is usecase.ProgressionApi, not the catalog type built in this package.
 */
internal object MapperFactory : Function2<Scope, w00.a_2, ProgressionApi> {
    override fun invoke(scope: Scope, params: w00.a_2): ProgressionApi =
        GetProgressionUseCase(scope.get(null, null))
}
