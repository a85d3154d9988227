package app.di

import app.content.api.ContentApi
import app.provider.LibraryProvider
import library.content.LibraryContentSource
import functions.p_2
import tw.q_2

object RetrofitClientFactory : q_2<LibraryContentSource>(2),
    p_2<z00.a_2, w00.a_2, LibraryContentSource> {
    override fun y(scope: z00.a_2, params: w00.a_2): LibraryContentSource {
        // ContentApi is requested under "QUB_MOBILE_RETROFIT_V2", as in the details and streaming
        // factories.
        return LibraryProvider(scope.c(ContentApi::class, x00.b_2.b("QUB_MOBILE_RETROFIT_V2"), null))
    }
}
