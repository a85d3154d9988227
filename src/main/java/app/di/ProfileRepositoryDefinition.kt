package app.di

import app.session2.SessionRepository
import feed.FetchHomeFeedContentUseCase
import home.HomeFeedContentUseCase
import repository.MobileRetrofitDataSource

/**
 * This mirrors AuthServiceDefinition for the feed: contentApi takes the MobileRetrofitDataSource
 * instead of the repository, with the same "QUB_CONNECT_AUTH_SERVICE" session.
 */
val ProfileRepositoryDefinition: Function2<z00.a_2, w00.a_2, HomeFeedContentUseCase> =
    {
            scope: z00.a_2,
            _: w00.a_2,
        ->
        FetchHomeFeedContentUseCase(
            contentApi =
                scope.c(
                    MobileRetrofitDataSource::class,
                    null,
                    null,
                ),
            sessionRepository =
                scope.c(
                    SessionRepository::class,
                    x00.b_2.b("QUB_CONNECT_AUTH_SERVICE"),
                    null,
                ),
        )
    }
