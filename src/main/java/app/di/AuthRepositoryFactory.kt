package app.di

import app.progression.ProgressionApi
import app.search2.FamilyPageSource
import app.search3.FamilyPageFetcher
import app.search5.FetchSearchSuggestions
import app.session2.SessionRepository
import functions.p_2
import tw.q_2

object AuthRepositoryFactory : q_2<FamilyPageFetcher>(2),
    p_2<z00.a_2, w00.a_2, FamilyPageFetcher> {
    override fun y(scope: z00.a_2, params: w00.a_2): FamilyPageFetcher {
        // This takes SessionRepository named "QUB_CONNECT_AUTH_SERVICE", not the
        // "QUB_MUSIC_AUTH_SERVICE" one.
        return FetchSearchSuggestions(
            scope.c(FamilyPageSource::class, null, null),
            scope.c(ProgressionApi::class, null, null),
            scope.c(SessionRepository::class, x00.b_2.b("QUB_CONNECT_AUTH_SERVICE"), null),
        )
    }
}
