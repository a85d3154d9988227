/*
 * Builds the ContentLazyLoader as a LazyLoadContentUseCase. It pairs the
 * entity-details-with-progression use case with the session repository qualified as
 * QUB_CONNECT_AUTH_SERVICE.
 */
package app.di

import app.content.LazyLoadContentUseCase
import app.lazyload.ContentLazyLoader
import app.session2.SessionRepository
import usecase.GetEntityDetailsWithProgressionUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import kotlin.jvm.internal.Lambda

object ConnectAuthServiceDefinition2 : Lambda<ContentLazyLoader>(2), Function2<Scope, ParametersHolder, ContentLazyLoader> {

    override fun invoke(instance: Scope, params: ParametersHolder): ContentLazyLoader {
        // The use case is resolved into a local before the session repository is looked up, and
        // the two reach the constructor in that order.
        val getEntityDetailsWithProgressionUseCase: GetEntityDetailsWithProgressionUseCase =
            instance.get(GetEntityDetailsWithProgressionUseCase::class, null, null)
        return LazyLoadContentUseCase(
            getEntityDetailsWithProgressionUseCase,
            instance.get(SessionRepository::class, named("QUB_CONNECT_AUTH_SERVICE"), null)
        )
    }
}
