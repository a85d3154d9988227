package app.di

import app.prefs.SettingsStore
import app.progression.ProgressionBodyApi
import app.progression2.ProgressionApi
import app.progression3.ProgressionRepository
import app.session2.SessionRepository

/**
 * Same wiring as RetrofitProgressSingleton except ProgressionApi comes from the
 * "QUB_PROGRESS_RETROFIT_2_SECONDS_TIMEOUT" key; settings and session are requested identically.
 */
object TimeoutRetrofitProgressSingleton : (z00.a_2, w00.a_2) -> ProgressionBodyApi {
    override fun invoke(
        scope: z00.a_2,
        it: w00.a_2,
    ): ProgressionBodyApi = ProgressionRepository(
        api = scope.c(ProgressionApi::class, x00.b_2.b("QUB_PROGRESS_RETROFIT_2_SECONDS_TIMEOUT"), null),
        settingsStore = scope.c(SettingsStore::class, null, null),
        sessionManager = scope.c(SessionRepository::class, x00.b_2.b("QUB_CONNECT_AUTH_SERVICE"), null),
    )
}
