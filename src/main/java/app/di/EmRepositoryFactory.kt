/*
 * Provides the EntityDetailsSource as an EntityDetailsProvider over the ContentApi bound under
 * QUB_MOBILE_RETROFIT_V2 and the unqualified LoggerService. ApiEndpointFactory and
 * PlayerSessionFactory both look up EntityDetailsSource without a qualifier.
 */
package app.di

import app.content.api.ContentApi
import app.content.api2.EntityDetailsSource
import app.provider.EntityDetailsProvider
import logging.LoggerService
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import kotlin.jvm.internal.Lambda

object EmRepositoryFactory : Lambda<EntityDetailsSource>(2),
    Function2<Scope, ParametersHolder, EntityDetailsSource> {
    override fun invoke(scope: Scope, params: ParametersHolder): EntityDetailsSource {
        return EntityDetailsProvider(
            scope.get(ContentApi::class, named("QUB_MOBILE_RETROFIT_V2"), null),
            scope.get(LoggerService::class, null, null),
        )
    }
}
