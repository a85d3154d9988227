/*
 * Supplies the content library as a LibraryDataCache built from the content status source and the
 * library content factory.
 */
package app.di

import app.content.api2.ContentStatusSource
import app.library2.ContentLibrary
import library.cache.LibraryContentFactory
import library.cache.LibraryDataCache
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder

object SessionRepositoryFactory : (Scope, ParametersHolder) -> ContentLibrary {
    /**
     * ContentLibrary is the type that the favorite and library-membership wirings resolve without
     * a qualifier.
     */
    override fun invoke(
        scope: Scope,
        it: ParametersHolder,
    ): ContentLibrary = LibraryDataCache(
        libraryProvider = scope.get(ContentStatusSource::class, null, null),
        libraryContentFactory = scope.get(LibraryContentFactory::class, null, null),
    )
}
