package app.di

import media.library2.AudioLibraryApi
import media.library2.ContentLibraryApi
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope as ComponentScope
import updater.AudioLibraryUpdater

/**
 * Wraps the AudioLibraryApi obtained through resolve in an updater that is exposed as the
 * ContentLibraryApi.
 */
internal val ProviderWrapperDefinition: ComponentScope.(ParametersHolder) -> ContentLibraryApi = {
    val audioLibraryApi = resolve<AudioLibraryApi>(
        AudioLibraryApi::class,
        null,
        null,
    )
    AudioLibraryUpdater(
        audioLibraryApi,
    )
}
