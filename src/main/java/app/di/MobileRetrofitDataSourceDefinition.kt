package app.di

import app.content.api.ContentApi
import app.provider.MobileRetrofitDataSourceImpl
import repository.MobileRetrofitDataSource

/**
 * This is the third user of the "QUB_MOBILE_RETROFIT_V2" ContentApi. ProfileRepositoryDefinition
 * consumes the MobileRetrofitDataSource it returns.
 */
val MobileRetrofitDataSourceDefinition: Function2<z00.a_2, w00.a_2, MobileRetrofitDataSource> =
    {
            scope: z00.a_2,
            _: w00.a_2
        ->
        MobileRetrofitDataSourceImpl(
            scope.c(
                ContentApi::class,
                x00.b_2.b("QUB_MOBILE_RETROFIT_V2"),
                null,
            ),
        )
    }
