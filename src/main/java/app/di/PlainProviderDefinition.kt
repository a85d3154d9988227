/*
 * Exposes the unqualified AudioLibraryApi as a ProviderAware by wrapping it in
 * LibraryProviderHolder, with no other dependencies resolved.
 */
package app.di

import media.library2.AudioLibraryApi
import app.media.file.LibraryProviderHolder
import org.koin.core.parameter.ParametersHolder
import usecase.ProviderAware
import org.koin.core.scope.Scope

internal val PlainProviderDefinition: Scope.(ParametersHolder) -> ProviderAware = {
    LibraryProviderHolder(
        get(AudioLibraryApi::class, null, null)
    )
}
