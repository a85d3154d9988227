/*
 * Builds a second progression repository over the API registered under the two-second-timeout
 * qualifier, with the same settings store and connect session lookups as the default one.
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

object TimeoutRetrofitProgressSingleton : (Scope, ParametersHolder) -> ProgressionBodyApi {
    /**
     * Only the API qualifier differs from RetrofitProgressSingleton; the settings store and
     * session repository lookups are identical.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): ProgressionBodyApi = ProgressionRepository(
        api = scope.get(ProgressionApi::class, named("QUB_PROGRESS_RETROFIT_2_SECONDS_TIMEOUT"), null),
        settingsStore = scope.get(SettingsStore::class, null, null),
        sessionManager = scope.get(SessionRepository::class, named("QUB_CONNECT_AUTH_SERVICE"), null),
    )
}
