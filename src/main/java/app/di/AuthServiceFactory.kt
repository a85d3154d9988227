/*
 * Wires GetCdsEntityDetailsUseCaseImpl from a ContentService, a ProgressionApi and the
 * SessionRepository qualified as QUB_CONNECT_AUTH_SERVICE, all pulled from the Koin scope on each
 * invoke.
 */
package app.di

import app.content.api2.ContentService
import app.progression.ProgressionApi
import app.session2.SessionRepository
import app.usecase.details.GetCdsEntityDetailsUseCaseImpl
import usecase.GetCdsEntityDetailsUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import kotlin.jvm.internal.Lambda

object AuthServiceFactory : Lambda<GetCdsEntityDetailsUseCase>(2),
    Function2<Scope, ParametersHolder, GetCdsEntityDetailsUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): GetCdsEntityDetailsUseCase {
        // The session argument uses the same qualifier as in AuthRepositoryFactory and
        // PlayerSessionFactory, so all three consume the same named SessionRepository binding.
        return GetCdsEntityDetailsUseCaseImpl(
            scope.get(ContentService::class, null, null),
            scope.get(ProgressionApi::class, null, null),
            scope.get(SessionRepository::class, named("QUB_CONNECT_AUTH_SERVICE"), null),
        )
    }
}
