package app.di

import app.content.api.ContentApi
import app.playback.StreamingDataSource
import app.provider.ServiceBackedProvider
import functions.p_2
import tw.q_2

object StreamingFactory : q_2<StreamingDataSource>(2), p_2<z00.a_2, w00.a_2, StreamingDataSource> {
    override fun y(scope: z00.a_2, params: w00.a_2): StreamingDataSource {
        // ServiceBackedProvider takes the ContentApi named "QUB_MOBILE_RETROFIT_V2".
        return ServiceBackedProvider(scope.c(ContentApi::class, x00.b_2.b("QUB_MOBILE_RETROFIT_V2"), null))
    }
}
