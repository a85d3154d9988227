/*
 * Wraps the qualifier-selected ContentApi in RecommendationsByTypeProvider and exposes it as
 * RecommendationsByTypeApi.
 */
package app.di

import app.content.api.ContentApi
import app.provider.RecommendationsByTypeProvider
import recommendations.RecommendationsByTypeApi
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named

/**
 * The ContentApi qualifier string is identical to the one in the data-source and repository
 * definitions, so all three resolve the same ContentApi definition.
 */
val MobileRetrofitApiDefinition: Function2<Scope, ParametersHolder, RecommendationsByTypeApi> =
    {
            scope: Scope,
            _: ParametersHolder
        ->
        RecommendationsByTypeProvider(
            scope.get(
                ContentApi::class,
                named("QUB_MOBILE_RETROFIT_V2"),
                null,
            ),
        )
    }
