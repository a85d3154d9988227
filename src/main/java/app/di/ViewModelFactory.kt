/*
 * Provides UserProfilesSource as a UserProfilesSourceImpl built from one dependency resolved from
 * the scope without a qualifier.
 */
package app.di

import org.koin.core.scope.Scope
import profiles.UserProfilesSource
import profiles.UserProfilesSourceImpl
import org.koin.core.parameter.ParametersHolder

internal object ViewModelFactory : Function2<Scope, ParametersHolder, UserProfilesSource> {
    override fun invoke(scope: Scope, params: ParametersHolder): UserProfilesSource =
        UserProfilesSourceImpl(scope.get(null, null))
}
