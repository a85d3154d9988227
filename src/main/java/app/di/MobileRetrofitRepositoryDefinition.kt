/*
 * Wraps the qualifier-selected ContentApi in MobileRetrofitRepositoryImpl; AuthServiceDefinition
 * looks up this MobileRetrofitRepository type.
 */
package app.di

import app.content.api.ContentApi
import app.provider.MobileRetrofitRepositoryImpl
import repository.MobileRetrofitRepository
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named

/**
 * Shares the ContentApi qualifier with the data-source and recommendations definitions, so
 * changing that string must be done in all three.
 */
val MobileRetrofitRepositoryDefinition: Function2<Scope, ParametersHolder, MobileRetrofitRepository> =
    {
            scope: Scope,
            _: ParametersHolder
        ->
        MobileRetrofitRepositoryImpl(
            scope.get(
                ContentApi::class,
                named("QUB_MOBILE_RETROFIT_V2"),
                null,
            ),
        )
    }
