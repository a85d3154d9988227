/*
 * Supplies FamilyPageSource as a SearchSuggestionsProvider over the QUB_MOBILE_RETROFIT_V2
 * ContentApi. AuthRepositoryFactory resolves FamilyPageSource without a qualifier and passes it as
 * the first argument of FetchSearchSuggestions.
 */
package app.di

import app.content.api.ContentApi
import app.provider.SearchSuggestionsProvider
import app.search2.FamilyPageSource
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import kotlin.jvm.internal.Lambda

object RetrofitServiceFactory : Lambda<FamilyPageSource>(2),
    Function2<Scope, ParametersHolder, FamilyPageSource> {
    override fun invoke(scope: Scope, params: ParametersHolder): FamilyPageSource {
        return SearchSuggestionsProvider(scope.get(ContentApi::class, named("QUB_MOBILE_RETROFIT_V2"), null))
    }
}
