package app.di

import app.content.api.ContentApi
import app.content.api2.EntityDetailsSource
import app.provider.EntityDetailsProvider
import logging.LoggerService
import functions.p_2
import tw.q_2

object EmRepositoryFactory : q_2<EntityDetailsSource>(2),
    p_2<z00.a_2, w00.a_2, EntityDetailsSource> {
    override fun y(scope: z00.a_2, params: w00.a_2): EntityDetailsSource {
        // ContentApi is named "QUB_MOBILE_RETROFIT_V2", while the LoggerService lookup passes no
        // name.
        return EntityDetailsProvider(
            scope.c(ContentApi::class, x00.b_2.b("QUB_MOBILE_RETROFIT_V2"), null),
            scope.c(LoggerService::class, null, null),
        )
    }
}
