/*
 * Wraps the unqualified RecommendationsByTypeApi in RecommendationsByTypeDelegate. That API type
 * is what MobileRetrofitApiDefinition returns, giving the chain ContentApi, then provider, then
 * delegate.
 */
package app.di

import app.recommendations.RecommendationsByTypeDelegate
import recommendations.RecommendationsByTypeApi
import recommendations.RecommendationsByType
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

val RepositoryFactoryDefinition: Function2<Scope, ParametersHolder, RecommendationsByType> =
    {
            scope: Scope,
            _: ParametersHolder
        ->
        RecommendationsByTypeDelegate(
            scope.get(
                RecommendationsByTypeApi::class,
                null,
                null,
            ),
        )
    }
