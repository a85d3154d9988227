package app.di

import org.koin.core.scope.Scope
import profiles.UserProfilesUseCase
import profiles.UserProfilesUseCaseImpl

/**
 * The single constructor argument is resolved by type from the scope.
 */
internal object UseCaseFactory : Function2<Scope, w00.a_2, UserProfilesUseCase> {
    override fun invoke(scope: Scope, params: w00.a_2): UserProfilesUseCase =
        UserProfilesUseCaseImpl(scope.get(null, null))
}
