package app.di

import app.playback.PlaybackDataSource
import app.progression.ProgressionApi
import app.session2.SessionRepository
import app.usecase.details.GetEntityDetailsWithProgressionUseCaseImpl
import domain.ContentProvider
import domain.GetEntityDetailsWithProgressionUseCase
import functions.p_2
import tw.q_2

object PlayerSessionFactory : q_2<GetEntityDetailsWithProgressionUseCase>(2),
    p_2<z00.a_2, w00.a_2, GetEntityDetailsWithProgressionUseCase> {
    override fun y(scope: z00.a_2, params: w00.a_2): GetEntityDetailsWithProgressionUseCase {
        // The three unnamed lookups run first. SessionRepository is looked up last, while the
        // constructor arguments are evaluated.
        val contentProvider: ContentProvider = scope.c(ContentProvider::class, null, null)
        val progressionApi: ProgressionApi = scope.c(ProgressionApi::class, null, null)
        val playbackDataSource: PlaybackDataSource = scope.c(PlaybackDataSource::class, null, null)
        // Arguments are positional, so SessionRepository must stay third and playbackDataSource
        // fourth.
        return GetEntityDetailsWithProgressionUseCaseImpl(
            contentProvider,
            progressionApi,
            scope.c(SessionRepository::class, x00.b_2.b("QUB_CONNECT_AUTH_SERVICE"), null),
            playbackDataSource,
        )
    }
}
