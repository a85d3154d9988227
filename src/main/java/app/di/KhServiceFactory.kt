/*
 * Builds the ContentService as a CdsContentService from the EntityApi bound under QUB_CDS_RETROFIT
 * and the unqualified LoggerService. AuthServiceFactory consumes a ContentService through an
 * unqualified lookup.
 */
package app.di

import app.content.api2.ContentService
import app.content.cds.CdsContentService
import logging.LoggerService
import network.api.EntityApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import kotlin.jvm.internal.Lambda

object KhServiceFactory : Lambda<ContentService>(2), Function2<Scope, ParametersHolder, ContentService> {
    override fun invoke(scope: Scope, params: ParametersHolder): ContentService {
        return CdsContentService(
            scope.get(EntityApi::class, named("QUB_CDS_RETROFIT"), null),
            scope.get(LoggerService::class, null, null),
        )
    }
}
