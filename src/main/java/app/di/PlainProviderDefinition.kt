package app.di

import media.library2.AudioLibraryApi
import app.media.file.LibraryProviderHolder
import org.koin.core.parameter.ParametersHolder
import provider.ProviderAware
import org.koin.core.scope.Scope as ComponentScope

/**
 * Holds the AudioLibraryApi obtained with get, while other definitions here obtain it with
 * resolve.
 */
internal val PlainProviderDefinition: ComponentScope.(ParametersHolder) -> ProviderAware = {
    LibraryProviderHolder(
        get(AudioLibraryApi::class, null, null)
    )
}
