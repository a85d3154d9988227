package app.di

import org.koin.core.scope.Scope
import profiles.UserProfilesRepository
import profiles.UserProfilesRepositoryImpl

/**
 * Binds UserProfilesRepositoryImpl, and its one dependency is resolved by type from the scope.
 */
internal object ScreenFactory : Function2<Scope, w00.a_2, UserProfilesRepository> {
    override fun invoke(scope: Scope, params: w00.a_2): UserProfilesRepository =
        UserProfilesRepositoryImpl(scope.get(null, null))
}
