package app.di

import app.recommendations.RecommendationsProviderImpl
import recommendations.RecommendationsApi
import recommendations.RecommendationsProvider

/**
 * RecommendationsApi is requested with no key string, unlike the keyed ContentApi lookups.
 */
val PlaybackRepositoryDefinition: Function2<z00.a_2, w00.a_2, RecommendationsProvider> =
    {
            scope: z00.a_2,
            _: w00.a_2
        ->
        RecommendationsProviderImpl(
            scope.c(
                RecommendationsApi::class,
                null,
                null,
            ),
        )
    }
