/*
 * Koin factory function that produces the content-header list use case by wrapping the resolved
 * FetchLibraryOfflineSectionsUseCase in an OfflineSectionsLoader. When
 * OfflineSectionsUseCaseProvider supplies that binding, the chain runs down to a
 * LibraryContentCache.
 */
package app.di

import app.content2.FetchLibraryOfflineSectionsUseCase
import usecase.BaseUseCase
import app.content3.ContentHeader
import kotlin.jvm.internal.Lambda
import library.impl.OfflineSectionsLoader
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Binds the content-header BaseUseCase to OfflineSectionsLoader. parametersHolder is
 * unused, so call-site parameters have no effect.
 */
object WrappedListProvider : Lambda<BaseUseCase<List<ContentHeader>>>(2), (Scope, ParametersHolder) -> BaseUseCase<List<ContentHeader>> {

    override fun invoke(
        componentScope: Scope,
        parametersHolder: ParametersHolder
    ): BaseUseCase<List<ContentHeader>> {
        // The inner use case is resolved at each invocation, so a missing
        // FetchLibraryOfflineSectionsUseCase binding shows up only when this use case is
        // requested.
        return OfflineSectionsLoader(
            componentScope.get<FetchLibraryOfflineSectionsUseCase>()
        )
    }
}
