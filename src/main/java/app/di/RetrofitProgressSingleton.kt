/*
 * Builds the progression repository over the progress Retrofit API, the settings store and the
 * connect-auth session repository.
 */
package app.di

import app.prefs.SettingsStore
import app.progression.ProgressionBodyApi
import app.progression2.ProgressionApi
import app.progression3.ProgressionRepository
import app.session2.SessionRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named

object RetrofitProgressSingleton : (Scope, ParametersHolder) -> ProgressionBodyApi {
    /**
     * This uses the default progress API qualifier. TimeoutRetrofitProgressSingleton builds the
     * same repository over the two-second-timeout API instead.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): ProgressionBodyApi = ProgressionRepository(
        api = scope.get(ProgressionApi::class, named("QUB_PROGRESS_RETROFIT"), null),
        settingsStore = scope.get(SettingsStore::class, null, null),
        sessionManager = scope.get(SessionRepository::class, named("QUB_CONNECT_AUTH_SERVICE"), null),
    )
}
