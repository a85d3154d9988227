/*
 * Builds the recommendations loader from four dependencies taken from the Koin scope: a track
 * player, the settings store, the network state and the per-type recommendations provider.
 */
package app.di

import app.prefs.SettingsStore
import app.recommendations.LoadRecommendationsServiceUseCase
import recommendations.LoadRecommendationsService
import recommendations.RecommendationsByType
import network.NetworkState
import player3.TrackPlayer
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object CompositeSourceSingleton : (Scope, ParametersHolder) -> LoadRecommendationsService {
    /**
     * The injected parameters are ignored. Each dependency is looked up without a qualifier, in
     * argument order, so if an earlier binding is missing the lookup throws before the later ones
     * are reached.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): LoadRecommendationsService = LoadRecommendationsServiceUseCase(
        queuePlayerService = scope.get(TrackPlayer::class, null, null),
        propertiesService = scope.get(SettingsStore::class, null, null),
        connectivityService = scope.get(NetworkState::class, null, null),
        recommendationsByTypeProvider = scope.get(RecommendationsByType::class, null, null),
    )
}
