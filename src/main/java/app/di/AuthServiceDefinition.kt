/*
 * Builds the home-page content use case. It resolves three things from the calling Koin scope: the
 * unqualified mobile repository, the progression API and a session repository chosen by qualifier.
 * It passes all three by name to FetchHomePageContentUseCase.
 */
package app.di

import app.progression.ProgressionApi
import app.session2.SessionRepository
import home.HomePageContentUseCase
import kl.FetchHomePageContentUseCase
import repository.MobileRetrofitRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named

/**
 * The ParametersHolder is ignored. The session lookup's qualifier must match its registration
 * string exactly, or Koin throws when this definition runs.
 */
val AuthServiceDefinition: Function2<Scope, ParametersHolder, HomePageContentUseCase> =
    {
            scope: Scope,
            _: ParametersHolder,
        ->
        FetchHomePageContentUseCase(
            homePageProvider =
                scope.get(MobileRetrofitRepository::class, null, null),
            progressionUseCase =
                scope.get(ProgressionApi::class, null, null),
            authenticationService =
                scope.get(
                    SessionRepository::class,
                    named("QUB_CONNECT_AUTH_SERVICE"),
                    null,
                ),
        )
    }
