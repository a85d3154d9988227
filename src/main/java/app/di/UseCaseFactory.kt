/*
 * Provides UserProfilesUseCase as a UserProfilesUseCaseImpl wrapping one dependency that Koin
 * resolves by its constructor parameter type.
 */
package app.di

import org.koin.core.scope.Scope
import profiles.UserProfilesUseCase
import profiles.UserProfilesUseCaseImpl
import org.koin.core.parameter.ParametersHolder

internal object UseCaseFactory : Function2<Scope, ParametersHolder, UserProfilesUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): UserProfilesUseCase =
        UserProfilesUseCaseImpl(scope.get(null, null))
}
