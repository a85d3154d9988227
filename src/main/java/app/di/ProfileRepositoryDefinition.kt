/*
 * Builds the home-feed use case from the unqualified MobileRetrofitDataSource and a
 * qualifier-selected session repository, passing both to FetchHomeFeedContentUseCase.
 */
package app.di

import app.session2.SessionRepository
import feed.FetchHomeFeedContentUseCase
import usecase.HomeFeedUseCase
import repository.MobileRetrofitDataSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named

/**
 * Uses the same session qualifier as AuthServiceDefinition and UserServiceDefinition. Its feed
 * provider is the data-source type, not the repository type that the home-page use case takes.
 */
val ProfileRepositoryDefinition: Function2<Scope, ParametersHolder, HomeFeedUseCase> =
    {
            scope: Scope,
            _: ParametersHolder,
        ->
        FetchHomeFeedContentUseCase(
            homeFeedProvider =
                scope.get(
                    MobileRetrofitDataSource::class,
                    null,
                    null,
                ),
            authenticationService =
                scope.get(
                    SessionRepository::class,
                    named("QUB_CONNECT_AUTH_SERVICE"),
                    null,
                ),
        )
    }
