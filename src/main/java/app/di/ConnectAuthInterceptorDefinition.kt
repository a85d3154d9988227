package app.di

import app.session2.SessionRepository
import logging.LoggerService
import network2.QubExpiredTokenInterceptor
import okhttp3.Interceptor
import functions.p_2
import tw.h0_2
import tw.q_2
import x00.b_2

object ConnectAuthInterceptorDefinition : q_2<Interceptor>(2), p_2<z00.a_2, w00.a_2, Interceptor> {

    override fun y(instance: z00.a_2, params: w00.a_2): Interceptor {
        // This interceptor uses the QUB_CONNECT_AUTH_SERVICE session repository, not the
        // QUB_MUSIC_AUTH_SERVICE one that the Retrofit clients are given.
        return QubExpiredTokenInterceptor(
            instance.c(h0_2.a.b(SessionRepository::class.java), b_2.b("QUB_CONNECT_AUTH_SERVICE"), null),
            instance.c(h0_2.a.b(LoggerService::class.java), null, null)
        )
    }
}
