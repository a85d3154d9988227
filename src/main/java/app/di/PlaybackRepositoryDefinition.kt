/*
 * Adapts the scope's unqualified RecommendationsApi into a RecommendationsProvider by constructing
 * RecommendationsProviderImpl around it; the parameter holder is ignored.
 */
package app.di

import app.recommendations.RecommendationsProviderImpl
import recommendations.RecommendationsApi
import recommendations.RecommendationsProvider
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val PlaybackRepositoryDefinition: Function2<Scope, ParametersHolder, RecommendationsProvider> =
    {
            scope: Scope,
            _: ParametersHolder
        ->
        RecommendationsProviderImpl(
            scope.get(
                RecommendationsApi::class,
                null,
                null,
            ),
        )
    }
