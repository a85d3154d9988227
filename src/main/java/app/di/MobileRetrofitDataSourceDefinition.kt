/*
 * Wraps the qualifier-selected ContentApi in MobileRetrofitDataSourceImpl;
 * ProfileRepositoryDefinition looks up this MobileRetrofitDataSource type.
 */
package app.di

import app.content.api.ContentApi
import app.provider.MobileRetrofitDataSourceImpl
import repository.MobileRetrofitDataSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named

/**
 * Uses the same ContentApi qualifier as MobileRetrofitApiDefinition; a misspelt qualifier makes
 * Koin throw at resolution time.
 */
val MobileRetrofitDataSourceDefinition: Function2<Scope, ParametersHolder, MobileRetrofitDataSource> =
    {
            scope: Scope,
            _: ParametersHolder
        ->
        MobileRetrofitDataSourceImpl(
            scope.get(
                ContentApi::class,
                named("QUB_MOBILE_RETROFIT_V2"),
                null,
            ),
        )
    }
