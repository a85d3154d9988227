package app.di

import app.content.api.ContentApi
import app.provider.RecommendationsByTypeProvider
import recommendations.RecommendationsByTypeApi

/**
 * Wraps the ContentApi requested with "QUB_MOBILE_RETROFIT_V2", the same string the repository and
 * data-source definitions pass.
 */
val MobileRetrofitApiDefinition: Function2<z00.a_2, w00.a_2, RecommendationsByTypeApi> =
    {
            scope: z00.a_2,
            _: w00.a_2
        ->
        RecommendationsByTypeProvider(
            scope.c(
                ContentApi::class,
                x00.b_2.b("QUB_MOBILE_RETROFIT_V2"),
                null,
            ),
        )
    }
