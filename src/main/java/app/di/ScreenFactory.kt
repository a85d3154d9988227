/*
 * Provides UserProfilesRepository as a UserProfilesRepositoryImpl holding one dependency resolved
 * from the scope by type.
 */
package app.di

import org.koin.core.scope.Scope
import profiles.UserProfilesRepository
import profiles.UserProfilesRepositoryImpl
import org.koin.core.parameter.ParametersHolder

internal object ScreenFactory : Function2<Scope, ParametersHolder, UserProfilesRepository> {
    override fun invoke(scope: Scope, params: ParametersHolder): UserProfilesRepository =
        UserProfilesRepositoryImpl(scope.get(null, null))
}
