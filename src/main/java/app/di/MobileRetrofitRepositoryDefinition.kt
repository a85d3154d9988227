package app.di

import app.content.api.ContentApi
import app.provider.MobileRetrofitRepositoryImpl
import repository.MobileRetrofitRepository

/**
 * This is one of three definitions requesting ContentApi with "QUB_MOBILE_RETROFIT_V2", so keep
 * all three strings identical.
 */
val MobileRetrofitRepositoryDefinition: Function2<z00.a_2, w00.a_2, MobileRetrofitRepository> =
    {
            scope: z00.a_2,
            _: w00.a_2
        ->
        MobileRetrofitRepositoryImpl(
            scope.c(
                ContentApi::class,
                x00.b_2.b("QUB_MOBILE_RETROFIT_V2"),
                null,
            ),
        )
    }
