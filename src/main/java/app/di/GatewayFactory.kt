/*
 * Produces GetUserAccountProfilesUseCase as a GetUserAccountProfilesUseCaseImpl. Both of its
 * dependencies are resolved from the scope by their constructor parameter types, with no
 * qualifier.
 */
package app.di

import org.koin.core.scope.Scope
import profiles.GetUserAccountProfilesUseCase
import profiles.GetUserAccountProfilesUseCaseImpl
import org.koin.core.parameter.ParametersHolder

internal object GatewayFactory : Function2<Scope, ParametersHolder, GetUserAccountProfilesUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): GetUserAccountProfilesUseCase =
        GetUserAccountProfilesUseCaseImpl(scope.get(null, null), scope.get(null, null))
}
