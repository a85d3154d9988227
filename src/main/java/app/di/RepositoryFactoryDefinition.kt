package app.di

import app.recommendations.RecommendationsByTypeDelegate
import app.recommendations.RecommendationsByTypeSource
import recommendations.RecommendationsByType
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

/**
 * This wraps RecommendationsByTypeSource, which MobileRetrofitApiDefinition builds from the
 * "QUB_MOBILE_RETROFIT_V2" ContentApi, so both depend on that string.
 */
val RepositoryFactoryDefinition: Function2<Scope, ParametersHolder, RecommendationsByType> =
    {
            scope: Scope,
            _: ParametersHolder
        ->
        RecommendationsByTypeDelegate(
            scope.get(
                RecommendationsByTypeSource::class,
                null,
                null,
            ),
        )
    }
