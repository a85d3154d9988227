package app.di

import app.media.GetNextTracksUseCase
import app.media.NextTracksUseCase
import domain.ContentProvider
import functions.p_2
import tw.q_2

object ApiEndpointFactory : q_2<NextTracksUseCase>(2),
    p_2<z00.a_2, w00.a_2, NextTracksUseCase> {
    override fun y(scope: z00.a_2, params: w00.a_2): NextTracksUseCase {
        // Needs only ContentProvider, the same unnamed type PlayerSessionFactory looks up.
        return GetNextTracksUseCase(scope.c(ContentProvider::class, null, null))
    }
}
