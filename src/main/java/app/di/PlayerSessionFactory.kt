/*
 * Builds GetEntityDetailsWithProgressionUseCaseImpl from four dependencies. The unqualified
 * EntityDetailsSource, ProgressionApi and PlaybackDataSource are each fetched into a local first,
 * and the SessionRepository qualified as QUB_CONNECT_AUTH_SERVICE is resolved inline.
 */
package app.di

import app.playback.PlaybackDataSource
import app.progression.ProgressionApi
import app.session2.SessionRepository
import app.usecase.details.GetEntityDetailsWithProgressionUseCaseImpl
import app.content.api2.EntityDetailsSource
import usecase.GetEntityDetailsWithProgressionUseCase
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import kotlin.jvm.internal.Lambda

object PlayerSessionFactory : Lambda<GetEntityDetailsWithProgressionUseCase>(2),
    Function2<Scope, ParametersHolder, GetEntityDetailsWithProgressionUseCase> {
    override fun invoke(scope: Scope, params: ParametersHolder): GetEntityDetailsWithProgressionUseCase {
        val contentProvider: EntityDetailsSource = scope.get(EntityDetailsSource::class, null, null)
        val progressionApi: ProgressionApi = scope.get(ProgressionApi::class, null, null)
        val playbackDataSource: PlaybackDataSource = scope.get(PlaybackDataSource::class, null, null)
        // The locals fix the resolution order as source, progression, playback, then session,
        // while the constructor takes the session third, between progression and playback.
        return GetEntityDetailsWithProgressionUseCaseImpl(
            contentProvider,
            progressionApi,
            scope.get(SessionRepository::class, named("QUB_CONNECT_AUTH_SERVICE"), null),
            playbackDataSource,
        )
    }
}
