package app.di

import org.koin.core.scope.Scope
import profiles.GetUserAccountProfilesUseCase
import profiles.GetUserAccountProfilesUseCaseImpl

/**
 * Both constructor arguments are resolved by type alone, with no qualifier.
 */
internal object GatewayFactory : Function2<Scope, w00.a_2, GetUserAccountProfilesUseCase> {
    override fun invoke(scope: Scope, params: w00.a_2): GetUserAccountProfilesUseCase =
        GetUserAccountProfilesUseCaseImpl(scope.get(null, null), scope.get(null, null))
}
