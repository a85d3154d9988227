/*
 * Registers the app.search3 ContentSearch as a TypologySearch that combines the app.search2
 * ContentSearch with LibraryFilter, both resolved without a qualifier.
 */
package app.di

import app.search3.ContentSearch
import app.search5.TypologySearch
import library.LibraryFilter
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

object CompositeRepositoryDefinition : Lambda<ContentSearch>(2), Function2<Scope, ParametersHolder, ContentSearch> {

    /**
     * The two ContentSearch types share a simple name, so the injected one is written fully
     * qualified.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ContentSearch =
        TypologySearch(
            qubSearchProvider = scope.get(app.search2.ContentSearch::class, null, null) as app.search2.ContentSearch,
            appHelper = scope.get(LibraryFilter::class, null, null) as LibraryFilter
        )
}
