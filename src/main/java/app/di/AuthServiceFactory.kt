package app.di

import app.content.api2.ContentService
import app.progression.ProgressionApi
import app.session2.SessionRepository
import app.usecase.details.GetCdsEntityDetailsUseCaseImpl
import domain.GetCdsEntityDetailsUseCase
import functions.p_2
import tw.q_2

object AuthServiceFactory : q_2<GetCdsEntityDetailsUseCase>(2),
    p_2<z00.a_2, w00.a_2, GetCdsEntityDetailsUseCase> {
    /**
     * Only the SessionRepository lookup is named, as "QUB_CONNECT_AUTH_SERVICE". ContentService
     * and ProgressionApi pass null names.
     */
    override fun y(scope: z00.a_2, params: w00.a_2): GetCdsEntityDetailsUseCase {
        return GetCdsEntityDetailsUseCaseImpl(
            scope.c(ContentService::class, null, null),
            scope.c(ProgressionApi::class, null, null),
            scope.c(SessionRepository::class, x00.b_2.b("QUB_CONNECT_AUTH_SERVICE"), null),
        )
    }
}
