package app.di

import media.library2.AudioLibraryApi
import media.library2.ContentLibraryApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import library2.LocalLibraryUpdater as AudioLibraryUpdater

/**
 * Wraps the AudioLibraryApi in an updater that is exposed as the
 * ContentLibraryApi.
 */
internal val ProviderWrapperDefinition: Scope.(ParametersHolder) -> ContentLibraryApi = {
    val audioLibraryApi = get<AudioLibraryApi>(
        AudioLibraryApi::class,
        null,
        null,
    )
    AudioLibraryUpdater(
        audioLibraryApi,
    )
}
