/*
 * Koin factory function that fulfils FetchLibraryOfflineSectionsUseCase with a LibraryContentCache
 * built on the scope's AudioLibraryApi.
 */
package app.di

import app.content2.FetchLibraryOfflineSectionsUseCase
import kotlin.jvm.internal.Lambda
import library.impl.LibraryContentCache
import media.library2.AudioLibraryApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object OfflineSectionsUseCaseProvider : Lambda<FetchLibraryOfflineSectionsUseCase>(2),
    (Scope, ParametersHolder) -> FetchLibraryOfflineSectionsUseCase {

    override fun invoke(
        componentScope: Scope,
        parametersHolder: ParametersHolder
    ): FetchLibraryOfflineSectionsUseCase {
        // The requested interface and the returned class differ, so callers, WrappedListProvider
        // among them, receive the cache only through the use-case type.
        return LibraryContentCache(componentScope.get<AudioLibraryApi>())
    }
}
