package app.di

import app.content.api2.OwnerContentSource
import app.library2.ContentLibrary
import media.library2.AudioLibraryApi
import library.content.LibraryContentSource
import org.koin.core.parameter.ParametersHolder
import app.prefs.SettingsStore
import app.library3.LibraryRepository
import org.koin.core.scope.Scope

/**
 * The repository's constructor takes four dependencies in this order: content source, audio
 * library API, settings store, and content library.
 */
internal val QuadDependencyDefinition: Scope.(ParametersHolder) -> OwnerContentSource = {
    val source = get<LibraryContentSource>(LibraryContentSource::class, null, null)
    val api = this.get<AudioLibraryApi>(AudioLibraryApi::class, null, null)
    val store = get<SettingsStore>(SettingsStore::class, null, null)
    val library = get<ContentLibrary>(ContentLibrary::class, null, null)

    LibraryRepository(
        source,
        api,
        store,
        library,
    )
}
