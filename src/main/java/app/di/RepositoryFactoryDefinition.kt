package app.di

import app.recommendations.RecommendationsByTypeDelegate
import recommendations.RecommendationsByTypeApi
import recommendations.RecommendationsByTypeService

/**
 * This wraps RecommendationsByTypeApi, which MobileRetrofitApiDefinition builds from the
 * "QUB_MOBILE_RETROFIT_V2" ContentApi, so both depend on that string.
 */
val RepositoryFactoryDefinition: Function2<z00.a_2, w00.a_2, RecommendationsByTypeService> =
    {
            scope: z00.a_2,
            _: w00.a_2
        ->
        RecommendationsByTypeDelegate(
            scope.c(
                RecommendationsByTypeApi::class,
                null,
                null,
            ),
        )
    }
