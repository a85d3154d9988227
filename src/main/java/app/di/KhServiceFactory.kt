package app.di

import app.content.api2.ContentService
import app.content.cds.CdsContentService
import logging.LoggerService
import network.api.EntityApi
import functions.p_2
import tw.q_2

object KhServiceFactory : q_2<ContentService>(2), p_2<z00.a_2, w00.a_2, ContentService> {
    override fun y(scope: z00.a_2, params: w00.a_2): ContentService {
        // Uses EntityApi under "QUB_CDS_RETROFIT", a separate name from the ContentApi factories.
        return CdsContentService(
            scope.c(EntityApi::class, x00.b_2.b("QUB_CDS_RETROFIT"), null),
            scope.c(LoggerService::class, null, null),
        )
    }
}
