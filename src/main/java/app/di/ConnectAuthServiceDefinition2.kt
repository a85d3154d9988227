package app.di

import app.content.LazyLoadContentUseCase
import app.lazyload.ContentLazyLoader
import app.session2.SessionRepository
import domain.GetEntityDetailsWithProgressionUseCase
import functions.p_2
import tw.h0_2
import tw.q_2
import x00.b_2

object ConnectAuthServiceDefinition2 : q_2<ContentLazyLoader>(2), p_2<z00.a_2, w00.a_2, ContentLazyLoader> {

    override fun y(instance: z00.a_2, params: w00.a_2): ContentLazyLoader {
        val getEntityDetailsWithProgressionUseCase: GetEntityDetailsWithProgressionUseCase =
            instance.c(h0_2.a.b(GetEntityDetailsWithProgressionUseCase::class.java), null, null)
        // The session repository passed here is the QUB_CONNECT_AUTH_SERVICE one, while the
        // details use case is requested with no name.
        return LazyLoadContentUseCase(
            getEntityDetailsWithProgressionUseCase,
            instance.c(h0_2.a.b(SessionRepository::class.java), b_2.b("QUB_CONNECT_AUTH_SERVICE"), null)
        )
    }
}
