/*
 * Koin factory function that supplies ContentSearch as a ContentSearchImpl over the SearchApi
 * bound under a named qualifier.
 */
package app.di

import app.search.SearchApi
import app.search2.ContentSearch
import contentsearch.ContentSearchImpl
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

object SearchRetrofitProvider : Lambda<ContentSearch>(2), (Scope, ParametersHolder) -> ContentSearch {

    override fun invoke(
        componentScope: Scope,
        parametersHolder: ParametersHolder
    ): ContentSearch {
        // The qualifier must match the SearchApi registration. SearchServiceProvider builds a
        // SearchApi, and it is used here only if it is registered under this name.
        return ContentSearchImpl(
            componentScope.get<SearchApi>(
                named("QUB_SEARCH_RETROFIT")
            )
        )
    }
}
