package app.di

import org.koin.core.scope.Scope
import profiles.UserProfilesSource
import profiles.UserProfilesSourceImpl

/**
 * Builds UserProfilesSourceImpl, and its one dependency is resolved by type.
 */
internal object ViewModelFactory : Function2<Scope, w00.a_2, UserProfilesSource> {
    override fun invoke(scope: Scope, params: w00.a_2): UserProfilesSource =
        UserProfilesSourceImpl(scope.get(null, null))
}
