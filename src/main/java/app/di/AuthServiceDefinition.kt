package app.di

import app.progression.ProgressionApi
import app.session2.SessionRepository
import home.HomePageContentUseCase
import kl.FetchHomePageContentUseCase
import repository.MobileRetrofitRepository

/**
 * contentApi receives the MobileRetrofitRepository, not ContentApi itself. The session is
 * requested with "QUB_CONNECT_AUTH_SERVICE", not the music string RetrofitProvider uses.
 */
val AuthServiceDefinition: Function2<z00.a_2, w00.a_2, HomePageContentUseCase> =
    {
            scope: z00.a_2,
            _: w00.a_2,
        ->
        FetchHomePageContentUseCase(
            contentApi =
                scope.c(MobileRetrofitRepository::class, null, null),
            progressionApi =
                scope.c(ProgressionApi::class, null, null),
            sessionRepository =
                scope.c(
                    SessionRepository::class,
                    x00.b_2.b("QUB_CONNECT_AUTH_SERVICE"),
                    null,
                ),
        )
    }
