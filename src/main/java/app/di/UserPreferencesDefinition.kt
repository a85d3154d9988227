/*
 * Builds the UserRegionStore as a UserPreferencesProvider over the RegionApi bound under
 * USER_PREFERENCES_RETROFIT.
 */
package app.di

import api.userprofile.RegionApi
import app.user.UserPreferencesProvider
import app.userregion.UserRegionStore
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import kotlin.jvm.internal.Lambda

object UserPreferencesDefinition : Lambda<UserRegionStore>(2), Function2<Scope, ParametersHolder, UserRegionStore> {

    override fun invoke(instance: Scope, params: ParametersHolder): UserRegionStore {
        // The explicit type argument on get pins the result to RegionApi, matching the KClass
        // passed alongside it.
        return UserPreferencesProvider(instance.get<RegionApi>(RegionApi::class, named("USER_PREFERENCES_RETROFIT"), null))
    }
}
