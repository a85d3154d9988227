package app.di

import app.prefs.SettingsStore
import app.recommendations.LoadRecommendationsServiceUseCase
import app.recommendations2.LoadRecommendationsService
import app.recommendations2.RecommendationsService
import network.NetworkState
import player3.TrackPlayer

/**
 * LoadRecommendationsServiceUseCase takes the track player, settings, network state and
 * recommendations service, all requested by class without a key.
 */
object CompositeSourceSingleton : (z00.a_2, w00.a_2) -> LoadRecommendationsService {
    override fun invoke(
        scope: z00.a_2,
        it: w00.a_2,
    ): LoadRecommendationsService = LoadRecommendationsServiceUseCase(
        trackPlayer = scope.c(TrackPlayer::class, null, null),
        settingsStore = scope.c(SettingsStore::class, null, null),
        networkState = scope.c(NetworkState::class, null, null),
        recommendationsService = scope.c(RecommendationsService::class, null, null),
    )
}
