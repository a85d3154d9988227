package app.di

import app.content.api2.ContentStatusSource
import app.library2.ContentLibrary
import library.cache.LibraryContentFactory
import library.cache.LibraryDataCache

/**
 * Provides ContentLibrary as a LibraryDataCache combining content status with library content
 * creation.
 */
object SessionRepositoryFactory : (z00.a_2, w00.a_2) -> ContentLibrary {
    override fun invoke(
        scope: z00.a_2,
        it: w00.a_2,
    ): ContentLibrary = LibraryDataCache(
        contentStatusSource = scope.c(ContentStatusSource::class, null, null),
        libraryContentFactory = scope.c(LibraryContentFactory::class, null, null),
    )
}
