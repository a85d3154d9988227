package app.di

import app.content.api.ContentApi
import app.provider.SearchSuggestionsProvider
import app.search2.FamilyPageSource
import functions.p_2
import tw.q_2

object RetrofitServiceFactory : q_2<FamilyPageSource>(2),
    p_2<z00.a_2, w00.a_2, FamilyPageSource> {
    override fun y(scope: z00.a_2, params: w00.a_2): FamilyPageSource {
        // Returns SearchSuggestionsProvider as the FamilyPageSource type that
        // AuthRepositoryFactory requests.
        return SearchSuggestionsProvider(scope.c(ContentApi::class, x00.b_2.b("QUB_MOBILE_RETROFIT_V2"), null))
    }
}
