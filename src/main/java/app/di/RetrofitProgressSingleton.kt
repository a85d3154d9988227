package app.di

import app.prefs.SettingsStore
import app.progression.ProgressionBodyApi
import app.progression2.ProgressionApi
import app.progression3.ProgressionRepository
import app.session2.SessionRepository

/**
 * Takes the ProgressionApi keyed "QUB_PROGRESS_RETROFIT". TimeoutRetrofitProgressSingleton differs
 * only in that key, so keep the other arguments in step.
 */
object RetrofitProgressSingleton : (z00.a_2, w00.a_2) -> ProgressionBodyApi {
    override fun invoke(
        scope: z00.a_2,
        it: w00.a_2,
    ): ProgressionBodyApi = ProgressionRepository(
        api = scope.c(ProgressionApi::class, x00.b_2.b("QUB_PROGRESS_RETROFIT"), null),
        settingsStore = scope.c(SettingsStore::class, null, null),
        sessionManager = scope.c(SessionRepository::class, x00.b_2.b("QUB_CONNECT_AUTH_SERVICE"), null),
    )
}
